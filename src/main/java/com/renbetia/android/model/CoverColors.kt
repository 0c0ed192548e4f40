/*
 * Serializable record grouping a cover's color strings with one numeric lum value.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class CoverColors(
    val background1: String,
    val background2: String,
    val lum: Double,
    val text: String,
    val title: String
)
