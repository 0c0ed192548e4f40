package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.feature.camera.impl.data.addDeviceWithToken
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState
import kotlinx.coroutines.launch

/**
 * Links the device whose sign-in QR was scanned. The camera keeps finding the same code frame
 * after frame, so codes are ignored while one is being linked and once one is linked.
 */
fun QrScanScreenViewModel.onQrCodeScanned(code: String) {
    if (isProcessing || uiState.value is QrScanUiState.Success) return
    isProcessing = true
    // Loading is set before the call, so it shows for the whole request.
    _uiState.value = QrScanUiState.Loading.INSTANCE
    viewModelScope.launch {
        _uiState.value = when (val result = cameraRepository.addDeviceWithToken(code)) {
            is MyResult.Success -> QrScanUiState.Success.INSTANCE
            is MyResult.Error -> QrScanUiState.Error(result.error.asUiText())
        }
        isProcessing = false
    }
}
