/*
 * Holds one collection's display data: ids, title, movie and series counts, and an items list of
 * any element type.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

data class CollectionVO(
    val id: Int,
    val key: String,
    val title: String,
    val moviesCount: Int,
    val serialsCount: Int,
    val itemsTotal: Int,

    val items: ArrayList<*>
)
