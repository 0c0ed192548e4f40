/*
 * Requests a device code from the login view model only when the flag is true; otherwise does
 * nothing.
 */
package com.renbetia.android

import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel

internal suspend fun runDeviceCodeEffect(
    model: LogInScreenViewModel,
    flag: Boolean,
) {
    if (flag) {
        model.getDeviceCode()
    }
}
