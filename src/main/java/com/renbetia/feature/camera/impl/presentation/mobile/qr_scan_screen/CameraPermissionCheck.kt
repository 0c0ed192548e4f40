/*
 * Sets hasCameraPermission to true when the camera permission is already granted. Otherwise it
 * launches the request and leaves the flag unchanged, so the launcher's result callback has to
 * update it.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

fun checkCameraPermission(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasCameraPermission: MutableState<Boolean>
) {
    // Compares the granted constant with the live check; denied or any other result goes to else.
    when (PackageManager.PERMISSION_GRANTED) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) -> {
            hasCameraPermission.value = true
        }
        else -> {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
