/*
 * Serializable cover record with optional per-scale strings, metadata and an original value, each
 * defaulting to null.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps keys like "1.5x", which aren't Kotlin identifiers, onto these size properties.
 */
@Serializable
data class CoverDTO(
    @SerialName("0.1x")
    val size01x: String? = null,
    @SerialName("1.5x")
    val size15x: String? = null,
    @SerialName("1x")
    val size1x: String? = null,
    @SerialName("2x")
    val size2x: String? = null,
    @SerialName("3x")
    val size3x: String? = null,
    val meta: MetaDTO? = null,
    val orig: String? = null
)
