/*
 * Bundles an auth flag, a token string and the CurrentUser record.
 */
package com.renbetia.feature.auth.impl.domain.model

data class LoginResponse(
    val auth: Boolean,
    val token: String,
    val user: CurrentUser
)
