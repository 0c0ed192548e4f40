package com.renbetia.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.renbetia.core.presentation.common.NavigationState
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState

fun handleDeepLink(
    uri: Uri?,
    navigationState: NavigationState,
    onDeepLinkHandled: () -> Unit
) {
    uri?.let {
        val path = it.path
        path?.let {
            // "/movie/" is checked first, so a path containing both segments opens the movie
            // screen.
            if (it.contains("/movie/")) {
                // Takes everything after the first "/movie/" and strips one trailing slash, so
                // "/movie/42/" gives "42".
                val id = it.substringAfter("/movie/").removeSuffix("/")
                navigationState.navigateTo(MovieViewScreen(id))
            } else if (it.contains("/show/")) {
                val id = it.substringAfter("/show/").removeSuffix("/")
                navigationState.navigateTo(SeriesViewScreen(id))
            }
        }
        // Runs for any non-null uri, even when the path is null or matches neither pattern. A null
        // uri skips this callback.
        onDeepLinkHandled()
    }
}

fun putLong(
    preferences: MutablePreferences,
    key: Preferences.Key<Long>,
    value: Long
) {
    preferences[key] = value
}

/**
 * Returns false when the mapped value was already in the set.
 */
fun <T, R> addMapped(
    set: MutableSet<R>,
    transform: (T) -> R,
    item: T
): Boolean = set.add(transform(item))

/**
 * Запрашивает разрешение на камеру, если его ещё нет; иначе сразу помечает его как выданное.
 */
fun requestCameraIfNeeded(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasCameraPermission: MutableState<Boolean>
) {
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        // Nothing is set here on denial. The result arrives through the launcher callback.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    } else {
        hasCameraPermission.value = true
    }
}

fun startProfileDownload(
    viewModel: ProfileScreenViewModel,
    url: String,
    fileName: String
) {
    viewModel.downloader.downloadFile(url, fileName)
    SnackbarEvent.sendEvent(UiText.DynamicString("Загрузка..."))
}

fun openNotificationSettings(
    viewModel: ProfileScreenViewModel,
    onNavigate: () -> Unit,
    state: MutableState<ProfileState>
) {
    // Настройки уведомлений подгружаются один раз
    if (!state.value.notificationSettingsState.isInitialized) {
        // Settings are requested only while not initialized, and navigation happens either way.
        viewModel.setEvent(ProfileAction.GetSettings)
    }
    onNavigate()
}

fun emitSelectedValue(
    onValueChange: (Float?) -> Unit,
    isEnabled: MutableState<Boolean>,
    value: MutableFloatState
) {
    // null signals that the value is disabled, as distinct from zero.
    if (isEnabled.value) {
        onValueChange(value.floatValue)
    } else {
        onValueChange(null)
    }
}
