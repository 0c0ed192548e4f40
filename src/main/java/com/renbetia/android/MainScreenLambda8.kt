/*
 * Turns the main view model into two no-argument update-dialog callbacks. Id 0 sends the
 * download-update event and any other id sends the hide-dialog event, both through setEvent.
 */
package com.renbetia.android

import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction

class MainScreenLambda8(
    val `$mainViewModel`: MainScreenViewModel,
    val classId: Byte
) : () -> Unit {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> return downloadUpdate()
            else -> return hideUpdateDialog()
        }
    }

    private fun downloadUpdate() {
        `$mainViewModel`.setEvent(MainUiAction.DownloadUpdate)
    }

    private fun hideUpdateDialog() {
        `$mainViewModel`.setEvent(MainUiAction.HideUpdateDialog)
    }
}
