/*
 * Singleton state the view model's flow starts in, printed as Initial.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import com.google.android.gms.internal.mlkit_vision_common.zzlf

data object QrScanUiStateInitial : zzlf() {
    override fun toString(): String = "Initial"
}
