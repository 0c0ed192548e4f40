/*
 * Serializable response holding a result string and a nested token object.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenSendResponseDTO(
    val result: String,
    val token: TokenDTO,
)
