/*
 * Holds the displayed error list and whether a refresh is running, and the view model replaces
 * both through copy.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi

data class NetworkDiagnosticsScreenState(
    val errors: List<NetworkErrorUi>,
    val isRefreshing: Boolean,
) : UIState
