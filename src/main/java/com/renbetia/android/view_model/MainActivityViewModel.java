/*
 * Holds the main activity's UI state as flows. The current theme is read from shared preferences
 * at construction. Endpoint and server-initialization flows come from a helper built with the
 * endpoint resolver and this view model's scope. The deep-link URI starts as null. Each mutable
 * flow is paired with a read-only view for observers.
 */
package com.renbetia.android.view_model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.renbetia.core.data.network.endpoints.ApiEndpointResolver;
import com.renbetia.core.presentation.common.designsystem.ThemeMode;
import com.renbetia.core.presentation.common.designsystem.ThemePreferences;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.MultipartBody$Builder;

public final class MainActivityViewModel extends ViewModel {
  public final ThemePreferences themePreferences;

  public final StateFlowImpl _currentTheme;

  public final ReadonlyStateFlow currentTheme;

  public final MultipartBody$Builder root;

  public final ReadonlyStateFlow endpointUi;

  public final ReadonlyStateFlow isInitingServer;

  public final StateFlowImpl _deepLinkUri;

  public final ReadonlyStateFlow deepLinkUri;

  public MainActivityViewModel(ThemePreferences themePreferences, ApiEndpointResolver apiEndpointResolver) {
    this.themePreferences = themePreferences;
    String str = themePreferences.sharedPreferences.getString("app_theme", "SYSTEM");
    // A null stored value falls back to SYSTEM. A stored string that is not a ThemeMode constant
    // makes valueOf throw IllegalArgumentException during construction.
    this._currentTheme = StateFlowKt.MutableStateFlow(ThemeMode.valueOf(str != null ? str : "SYSTEM"));
    this.currentTheme = StateFlowKt.asStateFlow(this._currentTheme);
    // Using the view model's scope ties any coroutines the helper starts to this view model, so
    // they are cancelled when it is cleared.
    this.root = new MultipartBody$Builder(apiEndpointResolver, Lifecycle.getViewModelScope(this));
    // Both casts require the helper's type and parts to hold read-only state flows, otherwise
    // construction fails with ClassCastException.
    this.endpointUi = (ReadonlyStateFlow) root.type;
    this.isInitingServer = (ReadonlyStateFlow) root.parts;
    // Stays null until a deep link is written into this flow.
    this._deepLinkUri = StateFlowKt.MutableStateFlow(null);
    this.deepLinkUri = StateFlowKt.asStateFlow(this._deepLinkUri);
  }
}
