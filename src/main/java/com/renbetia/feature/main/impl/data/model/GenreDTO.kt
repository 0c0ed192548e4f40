/*
 * Pairs a genre id with its name; decoding needs both keys present.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GenreDTO(
    val id: Int,
    val name: String,
)
