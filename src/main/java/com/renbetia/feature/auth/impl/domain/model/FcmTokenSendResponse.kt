/*
 * Pairs a result string with a full Token record, compared by value.
 */
package com.renbetia.feature.auth.impl.domain.model

data class FcmTokenSendResponse(
    val result: String,
    val token: Token
)
