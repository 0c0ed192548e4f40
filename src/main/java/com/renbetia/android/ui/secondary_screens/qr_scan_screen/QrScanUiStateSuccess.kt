/*
 * Singleton state set once registration of the scanned code returns normally.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import com.google.android.gms.internal.mlkit_vision_common.zzlf

data object QrScanUiStateSuccess : zzlf() {
    override fun toString(): String = "Success"
}
