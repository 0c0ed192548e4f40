package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface HomeEffect : UIEffect {
    data object Logout : HomeEffect

    /**
     * This is abstract, so only its subclasses can be emitted.
     */
    abstract class NavigateToPlayer : HomeEffect
}
