/*
 * Holds the scan screen's state in a flow that starts at QrScanUiStateInitial, next to the
 * repository object the scan handler reads.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import androidx.lifecycle.ViewModel

import coil.ImageLoader

import com.google.android.gms.internal.mlkit_vision_common.zzlf

import kotlinx.coroutines.flow.MutableStateFlow

class QrScanScreenViewModel(
    val sakhCastRepository: ImageLoader.Builder
): ViewModel() {
    val _uiState = MutableStateFlow<zzlf>(QrScanUiStateInitial)
}
