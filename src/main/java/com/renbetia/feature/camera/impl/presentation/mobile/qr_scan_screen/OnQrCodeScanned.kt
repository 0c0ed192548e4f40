package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.feature.camera.impl.data.addDeviceWithToken
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState
import kotlinx.coroutines.launch

/**
 * Links the device whose sign-in QR was scanned. The camera keeps finding the same code frame
 * after frame, so codes are ignored while one is being linked and once one is linked, and a code
 * whose link failed is ignored while its error shows.
 */
fun QrScanScreenViewModel.onQrCodeScanned(code: String) {
    if (isProcessing || uiState.value is QrScanUiState.Success) return
    if (uiState.value is QrScanUiState.Error && lastFailedCode == code) return
    isProcessing = true
    // Loading is set before the call, so it shows for the whole request.
    _uiState.value = QrScanUiState.Loading.INSTANCE
    viewModelScope.launch {
        val result = cameraRepository.addDeviceWithToken(code)
        if (result is MyResult.Error) lastFailedCode = code
        _uiState.value = when (result) {
            is MyResult.Success -> QrScanUiState.Success.INSTANCE
            is MyResult.Error -> QrScanUiState.Error(result.error.asUiText())
        }
        isProcessing = false
    }
}
