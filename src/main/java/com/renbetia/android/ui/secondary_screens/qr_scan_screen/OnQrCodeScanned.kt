package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import com.renbetia.android.data.repository.`SakhCastRepository$addDeviceWithToken$2`

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

@Suppress("UNCHECKED_CAST")
suspend fun QrScanScreenViewModel.onQrCodeScanned(code: String) {
    // Loading is set before the call, so it shows for the whole request.
    _uiState.value = QrScanUiStateLoading
    try {
        // Registers the device with the scanned token on the repository's dispatcher
        withContext(
            sakhCastRepository.options as CoroutineDispatcher,
            `SakhCastRepository$addDeviceWithToken$2`(sakhCastRepository, code, null)
                as suspend CoroutineScope.() -> Any?
        )
        _uiState.value = QrScanUiStateSuccess
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every other Exception ends here; coroutine cancellation is rethrown above. A null message becomes
        // "Unknown error".
        _uiState.value = QrScanUiStateError(e.message ?: "Unknown error")
    }
}
