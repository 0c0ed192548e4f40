/*
 * Holds the main activity's UI state as StateFlows over mutable backing flows: the theme mode read
 * from preferences, the endpoint-resolution state exposed by a RootEndpointUiFlow, and a pending
 * deep-link URI.
 */
package com.renbetia.android.view_model

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.designsystem.ThemePreferences
import com.renbetia.core.presentation.common.ui.RootEndpointUiFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val themePreferences: ThemePreferences,
    apiEndpointResolver: ApiEndpointResolver,
) : ViewModel() {
    /**
     * Read once at construction; a missing key falls back to SYSTEM, but a stored name that is no
     * ThemeMode constant makes valueOf throw.
     */
    val _currentTheme = MutableStateFlow(
        ThemeMode.valueOf(themePreferences.sharedPreferences.getString("app_theme", "SYSTEM") ?: "SYSTEM"),
    )
    val currentTheme = _currentTheme.asStateFlow()

    // Runs in the view-model scope, so its work is cancelled when the view model is cleared.
    val root = RootEndpointUiFlow(apiEndpointResolver, viewModelScope)
    val endpointUiState = root.endpointUi
    val isInitingServer = root.isInitingServer

    val _deepLinkUri = MutableStateFlow<Uri?>(null)
    val deepLinkUri = _deepLinkUri.asStateFlow()
}
