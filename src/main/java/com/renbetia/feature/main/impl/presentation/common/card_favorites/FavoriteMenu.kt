package com.renbetia.feature.main.impl.presentation.common.card_favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renbetia.android.R

object FavoriteMenu {

    /**
     * Series labels are fixed literals, so they ignore the locale. Movie labels below come from
     * string resources.
     */
    val seriesKinds = listOf(
        FavoriteKindItem("Смотрю", "watching"),
        FavoriteKindItem("Буду смотреть", "will"),
        FavoriteKindItem("Перестал", "stopped"),
        FavoriteKindItem("Досмотрел", "watched"),
    )

    @Composable
    fun movieKinds(): List<FavoriteKindItem> {
        val will = stringResource(R.string.will_watch)
        val watched = stringResource(R.string.watched)
        return remember(will, watched) { listOf(FavoriteKindItem(will, "will"), FavoriteKindItem(watched, "watched")) }
    }
}
