/*
 * Serializable record of a genre with its numeric id, name and variant.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val id: Int,
    val name: String,
    val variant: String
)
