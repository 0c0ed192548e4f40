/*
 * Singleton state set while the scanned code is being registered.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import com.google.android.gms.internal.mlkit_vision_common.zzlf

data object QrScanUiStateLoading : zzlf() {
    override fun toString(): String = "Loading"
}
