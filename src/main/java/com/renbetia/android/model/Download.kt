/*
 * Holds one download entry for kotlinx serialization, mapping the key size_raw onto sizeRaw.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Download(
    val h: Int,
    val id: Int,
    val ql: String,
    val size: String,
    @SerialName("size_raw") val sizeRaw: Long,
    val src: String,
    val w: Int
)
