/*
 * Describes the rows of the player's settings dialogs as one sealed set, so code that draws them
 * can match all four kinds exhaustively. Every kind has a title and a click handler. Rating rows
 * have a click that does nothing and take votes through onVote instead.
 */
package com.renbetia.feature.player.impl.presentation.mobile.model

import androidx.compose.ui.graphics.painter.Painter
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote

/** A row of the player's settings dialogs. */
sealed interface SettingsItem {
    val title: String
    val onClick: () -> Unit

    /** The likes of the title, voted on with [onVote]. */
    data class RatingItem(override val title: String, val value: ContentLikes, val onVote: (LikeVote) -> Unit) : SettingsItem {
        override val onClick: () -> Unit = {}
    }

    data class SwitchItem(override val title: String, val checked: Boolean, override val onClick: () -> Unit) : SettingsItem

    data class IconItem(override val title: String, val icon: Painter, override val onClick: () -> Unit) : SettingsItem

    data class ValueItem(override val title: String, val value: String, override val onClick: () -> Unit) : SettingsItem
}
