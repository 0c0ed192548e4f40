package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction

sealed interface HomeAction : UIAction {
    /**
     * The flag is the only state, so two refreshes differ only by it.
     */
    data class RefreshData(val showIndicator: Boolean) : HomeAction

    data object Retry : HomeAction
}
