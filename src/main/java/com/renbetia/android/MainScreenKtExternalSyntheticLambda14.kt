/*
 * Performs one of four actions chosen by classId: calling navigateUp on controller, updating
 * whether its back-press callback is enabled, creating a new NavInflater, or navigating to
 * QrScanScreen. Navigating to QrScanScreen also handles any classId other than 0–2.
 */
package com.renbetia.android

import androidx.navigation.NavHostController
import androidx.navigation.NavInflater

import com.renbetia.core.presentation.common.designsystem.QrScanScreen

/** Merged lambda; [classId] selects which body [invoke] runs. */
class MainScreenKtExternalSyntheticLambda14(
    val controller: NavHostController,
    val classId: Byte,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val unit = Unit
        when (classId.toInt()) {
            // Returns navigateUp's Boolean result instead of Unit.
            0 -> return controller.navigateUp()
            1 -> {
                val onBackPressedCallback = controller.onBackPressedCallback
                // Enabled only while more than one destination is on the back stack.
                val enabled = if (controller.enableOnBackPressedCallback) {
                    controller.getDestinationCountOnBackStack() > 1
                } else {
                    false
                }
                onBackPressedCallback.isEnabled = enabled
                return unit
            }
            // Does not touch controller; each call returns a fresh NavInflater.
            2 -> return NavInflater()
            else -> {
                controller.navigate(QrScanScreen)
                return unit
            }
        }
    }
}
