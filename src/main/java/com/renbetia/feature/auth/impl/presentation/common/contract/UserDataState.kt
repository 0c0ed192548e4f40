/*
 * Immutable state snapshot joining the current user, device code, two loading flags and two error
 * slots, changed through copy().
 */
package com.renbetia.feature.auth.impl.presentation.common.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.domain.model.DeviceCode

data class UserDataState(
    val isLoading: Boolean,
    val currentUser: CurrentUser?,
    val deviceCode: DeviceCode?,
    val isDeviceCodeLoading: Boolean,
    val isLogged: Boolean?,
    val isPasswordCorrect: Boolean,
    val error: DataError?,
    val isUserLoadFailed: Boolean,
    val userLoadError: DataError.Network?
)
