/*
 * Serializable request body carrying the login and password credentials.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDTO(
    val login: String,
    val password: String,
)
