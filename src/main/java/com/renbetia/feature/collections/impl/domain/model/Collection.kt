/*
 * Carries a collection's metadata, author, counts and page position alongside its item list, which
 * is typed as Any.
 */
package com.renbetia.feature.collections.impl.domain.model

data class Collection(
    val id: Int,
    val author: CollectionAuthor,
    val title: String,
    val isPublic: Boolean,
    val sort: Int,
    val createDatetime: String,
    val updateDatetime: String,
    val page: Int,
    val pagesTotal: Int,
    val moviesCount: Int,
    val serialsCount: Int,
    val itemsTotal: Int,
    val items: ArrayList<Any>,
)
