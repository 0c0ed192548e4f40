/*
 * Serializable request naming a kind; notify defaults to 1, voices to empty.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesRequestDTO(val kind: String, val notify: Int = 1, val voices: List<Int> = emptyList())
