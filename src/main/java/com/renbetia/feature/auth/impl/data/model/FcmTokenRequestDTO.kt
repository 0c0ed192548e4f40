/*
 * Serializable request body holding a token and its type; the one-argument constructor sets type
 * to "android".
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenRequestDTO(
    val type: String,
    val token: String
) {
    constructor(token: String) : this("android", token)
}
