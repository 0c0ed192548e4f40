/*
 * Serializable login response with an auth flag, a token string and a user object.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseDTO(
    val auth: Boolean,
    val token: String,
    val user: CurrentUserDTO,
)
