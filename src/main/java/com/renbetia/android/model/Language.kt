/*
 * Serializable language record pairing a numeric id with its name.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val id: Int,
    val name: String
)
