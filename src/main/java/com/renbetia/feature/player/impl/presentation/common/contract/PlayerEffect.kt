package com.renbetia.feature.player.impl.presentation.common.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

/** One-shot effects of the player: the session ended, or the player is to close. */
sealed interface PlayerEffect : UIEffect {
    data object Logout : PlayerEffect
    data object OnExitClicked : PlayerEffect
}
