/*
 * Carries two optional user values, the last media id and its time, defaulting to null when
 * absent.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SerialUserDataDTO(
    @SerialName("user_last_media_id")
    val userLastMediaId: Int? = null,
    @SerialName("user_last_media_time")
    val userLastMediaTime: Int? = null,
)
