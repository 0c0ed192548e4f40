/*
 * The downloads screen's one-shot UI effects; the single effect carries the PlayerScreen to open.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract

import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface DownloadsEffect : UIEffect {
    /** Plays a finished download offline. */
    data class NavigateToPlayer(val screen: PlayerScreen) : DownloadsEffect
}
