/*
 * The current user's JSON shape. Three fields take snake_case keys through SerialName; every other
 * key matches its property name, and none has a default.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentUserDTO(
    val id: Int,
    val access: Boolean,
    val avatar: String,
    val email: String,
    val login: String,
    val notifies: Int,
    val pro: Boolean,
    val vpn: Boolean,
    @SerialName("pro_days")
    val proDays: Int,
    @SerialName("pro_expire")
    val proExpire: String,
    @SerialName("client_fingerprint")
    val clientFingerprint: String,
)
