/*
 * Serializable pair of optional background colour strings, each null when absent.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CoverColorsDTO(
    val background1: String? = null,
    val background2: String? = null
)
