/*
 * Serializable record with four required fields and two optional image strings.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing image keys decode as null; imgFull reads the key img_full.
 */
@Serializable
data class RGPlayerDTO(
    val id: Int,
    val rg: String,
    val runame: String,
    val ad: Boolean,
    val img: String? = null,
    @SerialName("img_full")
    val imgFull: String? = null
)
