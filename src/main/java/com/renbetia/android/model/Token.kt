/*
 * Serializable token tied to a session and device type; SerialName maps snake_case keys to
 * camelCase properties.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class Token(
    @SerialName(value = "create_date") val createDate: String,
    @SerialName(value = "device_type") val deviceType: String,
    val id: Int,
    @SerialName(value = "session_id") val sessionId: String,
    val token:String
)
