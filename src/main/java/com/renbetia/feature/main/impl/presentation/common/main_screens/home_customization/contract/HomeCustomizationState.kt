package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock

/**
 * The blocks in the order the home screen shows them.
 */
internal data class HomeCustomizationState(
    val blocks: List<HomeBlock>,
    val isPickerVisible: Boolean,
) : UIState
