package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The client's network as the server sees it, and the URL of a test file. */
@Serializable
data class SpeedTestDTO(
    val info: SpeedTestInfoDTO,
    val ip: String,
    val location: String,
    val url: String,
)

@Serializable
data class SpeedTestInfoDTO(
    val asn: Int,
    @SerialName("is_blacklisted") val isBlacklisted: Boolean,
    @SerialName("is_vpn") val isVpn: Boolean,
    val net: String,
    val org: String,
)
