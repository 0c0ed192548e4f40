/*
 * Maps the JSON key default onto a nullable defaultSource, alongside a required pd value and a
 * list of variants.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Sources(
    @SerialName("default") val defaultSource: String?,
    val pd: Pd,
    val variants: List<Variant>,
)
