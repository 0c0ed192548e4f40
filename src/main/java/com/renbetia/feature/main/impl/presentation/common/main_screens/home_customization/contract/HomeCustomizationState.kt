package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi

/**
 * Shares HomeBlockUi with HomeState, so one block list type serves both screens.
 */
internal data class HomeCustomizationState(
    val blocks: List<HomeBlockUi>,
    val isPickerVisible: Boolean,
) : UIState
