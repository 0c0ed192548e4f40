package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

/** One-off effects of home customization; equality is by type. */
sealed interface HomeCustomizationEffect : UIEffect {
    data object NavigateUp : HomeCustomizationEffect
}
