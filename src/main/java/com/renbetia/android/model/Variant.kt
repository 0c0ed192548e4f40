/*
 * Serializable pair of a type label and URL, both non-null strings.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Variant(
    val type: String,
    val url: String
)
