/*
 * Holds optional cover colors, a dark flag and a language; each defaults to null, so JSON lacking
 * those keys still decodes.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaDTO(
    val colors: CoverColorsDTO? = null,
    @SerialName("is_dark") val isDark: Boolean? = null,
    val lang: String? = null
)
