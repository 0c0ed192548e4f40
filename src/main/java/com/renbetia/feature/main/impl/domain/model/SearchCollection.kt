/*
 * A collection found by search, with its movie and series counts, its total and its cards.
 */
package com.renbetia.feature.main.impl.domain.model

import com.renbetia.core.domain.model.ContentCard

data class SearchCollection(
    val id: Int,
    val title: String,
    val movies: Int,
    val serials: Int,
    val itemsTotal: Int,
    val items: List<ContentCard>,
)
