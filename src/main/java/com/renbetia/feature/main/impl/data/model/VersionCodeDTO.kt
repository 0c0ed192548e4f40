/*
 * Maps a JSON object's nullable "ver_code" string to versionCode.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionCodeDTO(
    @SerialName("ver_code")
    val versionCode: String?,
)
