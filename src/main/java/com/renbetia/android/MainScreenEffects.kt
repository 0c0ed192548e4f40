/*
 * Standalone helpers that Compose screen code calls to act on state it passes in. They write into
 * preferences and sets, request the camera permission or mark it granted, start a download and
 * show a snackbar, and request notification settings before navigating. None keeps state of its
 * own; each works only on the state holders, launcher and view model it receives.
 */
package com.renbetia.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState

fun putLong(
    preferences: MutablePreferences,
    key: Preferences.Key<Long>,
    value: Long
) {
    preferences[key] = value
}

/**
 * The transform runs before the add, so duplicates are judged on the mapped value; the result is
 * false when that mapped value is already in the set.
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
    // Only the already-granted branch sets hasCameraPermission here; the other branch only
    // launches the system request.
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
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
    // The snackbar is sent right after the download is started, not when it finishes.
    SnackbarEvent.sendEvent(UiText.DynamicString("Загрузка..."))
}

fun openNotificationSettings(
    viewModel: ProfileScreenViewModel,
    onNavigate: () -> Unit,
    state: MutableState<ProfileState>
) {
    // Настройки уведомлений подгружаются один раз
    if (!state.value.notificationSettingsState.isInitialized) {
        viewModel.setEvent(ProfileAction.GetSettings)
    }
    // Navigation runs in both cases, right after the settings request is dispatched.
    onNavigate()
}

fun emitSelectedValue(
    onValueChange: (Float?) -> Unit,
    isEnabled: MutableState<Boolean>,
    value: MutableFloatState
) {
    // A disabled control reports null instead of its current value, e.g. floatValue 0.5 with
    // isEnabled false emits null.
    if (isEnabled.value) {
        onValueChange(value.floatValue)
    } else {
        onValueChange(null)
    }
}
