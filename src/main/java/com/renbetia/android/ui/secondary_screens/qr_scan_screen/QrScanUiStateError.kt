/*
 * Failure state holding the exception message, or "Unknown error", from a failed scan
 * registration.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import com.google.android.gms.internal.mlkit_vision_common.zzlf

data class QrScanUiStateError(
    val message: String
) : zzlf() {
    override fun toString(): String = "Error(message=$message)"
}
