package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.util.mvi.UIAction

/**
 * Groups the customization actions. Add and Remove compare by their block; Reorder carries the
 * whole new block order rather than a single moved item.
 */
sealed interface HomeCustomizationAction : UIAction {
    data class Reorder(val blocks: List<HomeBlock>) : HomeCustomizationAction
    data class Add(val block: HomeBlock) : HomeCustomizationAction
    data class Remove(val block: HomeBlock) : HomeCustomizationAction
    data object OpenPicker : HomeCustomizationAction
    data object ClosePicker : HomeCustomizationAction
    data object ResetToDefault : HomeCustomizationAction
    data object OnBackClicked : HomeCustomizationAction
}
