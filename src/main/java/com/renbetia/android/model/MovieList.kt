/*
 * Serializable page of movie cards, with amount, page number and title.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieList(
    val amount: Int,
    val items: List<MovieCard>,
    val page: Int,
    val title: String
)
