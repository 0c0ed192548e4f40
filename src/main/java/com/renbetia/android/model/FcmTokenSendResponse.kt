/*
 * Serializable reply pairing a result string with a Token object.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenSendResponse(
    val result: String,
    val token: Token
)
