/*
 * Holds whether the update dialog is shown and which update it offers, which may be null.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract

import com.renbetia.core.presentation.common.util.mvi.UIState

internal data class MainUiState(
    val showUpdateAvailableDialog: Boolean,
    val availableUpdate: AvailableUpdate?,
) : UIState
