/*
 * Pairs a collection id with its title for display in lists.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.model

data class CollectionShortUi(
    val id: Int,
    val title: String
)
