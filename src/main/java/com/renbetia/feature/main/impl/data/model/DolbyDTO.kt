/*
 * Maps one serialized entry whose channels and label are optional; each stays null when its key is
 * missing.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DolbyDTO(
    @SerialName("channels")
    val channels: Int? = null,
    @SerialName("label")
    val label: String ? = null,
)
