/*
 * Plain on/off flags, one for each kind of search result.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract

data class SearchFilters(
    val series: Boolean,
    val movies: Boolean,
    val persons: Boolean,
    val collections: Boolean
)
