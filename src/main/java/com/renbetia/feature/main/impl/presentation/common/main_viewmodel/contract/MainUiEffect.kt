/*
 * Defines three MainUiEffect cases under UIEffect: a snackbar carrying a SnackbarMessage, and two
 * argument-free objects for profile navigation and logout.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract

import com.renbetia.core.presentation.common.ui.SnackbarMessage
import com.renbetia.core.presentation.common.util.mvi.UIEffect

internal sealed interface MainUiEffect : UIEffect {
    data class ShowSnackBar(val message: SnackbarMessage) : MainUiEffect
    data object NavigateToProfileScreen : MainUiEffect
    data object Logout : MainUiEffect
}
