/*
 * Maps one download entry; h, ql and src have no defaults, so decoding fails when any of them is
 * missing, while size and size_raw stay null.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DownloadDTO(
    @SerialName("h")
    val h: Int,
    @SerialName("ql")
    val ql: String,
    @SerialName("src")
    val src: String,
    @SerialName("size")
    val size: String? = null,
    @SerialName("size_raw")
    val sizeRaw: Long? = null,
)
