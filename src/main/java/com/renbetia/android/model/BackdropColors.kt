/*
 * Serializable color strings plus a Double lum; property names serve as serial keys.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class BackdropColors(
    val background1: String,
    val background2: String,
    val lum: Double,
    val text: String,
    val title: String
)
