/*
 * Only kind must be given; notify defaults to 1 and voices to an empty list.
 */
package com.renbetia.feature.main.impl.domain.model

data class FavoritesRequest(
    val kind: String,
    val notify: Int = 1,
    val voices: List<Int> = emptyList()
)
