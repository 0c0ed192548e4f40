/*
 * Serializable request body pairing a type string with a token.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenRequest(
    val type: String,
    val token: String
) {
    /**
     * Fills in "android" as the type, so callers need only supply the token.
     */
    constructor(token: String) : this("android", token)
}
