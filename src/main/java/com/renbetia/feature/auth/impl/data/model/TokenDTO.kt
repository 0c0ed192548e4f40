/*
 * Models one token entry decoded from JSON by kotlinx.serialization.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys map through SerialName; every field is required because none has a default.
 */
@Serializable
data class TokenDTO(
    val id: Int,
    val token: String,
    @SerialName("create_date")
    val createDate: String,
    @SerialName("device_type")
    val deviceType: String,
    @SerialName("session_id")
    val sessionId: String
)
