/*
 * Immutable pair of code and token strings, held nullable by UserDataState.
 */
package com.renbetia.feature.auth.impl.domain.model

data class DeviceCode(
    val code: String,
    val token: String
)
