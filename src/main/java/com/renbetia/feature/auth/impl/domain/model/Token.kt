/*
 * Token record nested in FcmTokenSendResponse, whereas LoginResponse carries its token as a
 * String.
 */
package com.renbetia.feature.auth.impl.domain.model

data class Token(
    val id: Int,
    val token: String,
    val createDate: String,
    val deviceType: String,
    val sessionId: String
)
