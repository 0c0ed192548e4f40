/*
 * Carries a browser's device type, name, platform and ver, decoded by kotlinx.serialization.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any key, such as device_type, is absent.
 */
@Serializable
data class BrowserDTO(
    @SerialName("device_type")
    val deviceType: String,
    val name: String,
    val platform: String,
    val ver: String,
)
