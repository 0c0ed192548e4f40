/*
 * Shows a toast for the current QR scan state. An error shows the state's own message, success
 * shows the fixed message and then calls onSuccess, and any other state does nothing.
 */
package com.renbetia.feature.downloads.impl.data.media

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState

internal class QrLinkResultToast(
    private val context: Context,
    private val message: String,
    private val onSuccess: () -> Unit,
) {
    fun show(state: State<QrScanUiState>) {
        when (val current = state.value) {
            is QrScanUiState.Error -> Toast.makeText(
                context,
                current.message.asString(context),
                Toast.LENGTH_LONG
            ).show()
            // Matched by equality with the single success instance.
            QrScanUiState.Success.INSTANCE -> {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                onSuccess()
            }
            else -> Unit
        }
    }
}
