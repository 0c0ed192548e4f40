/*
 * Serializable model of one collection, nesting its author and its list of items; snake_case JSON
 * keys map to properties through SerialName.
 */
package com.renbetia.feature.collections.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionDTO(
    val id: Int,
    val user: CollectionAuthorDTO,
    val title: String,
    @SerialName("is_public") val isPublic: Boolean = false,
    val sort: Int,
    @SerialName("create_datetime") val createDatetime: String,
    @SerialName("update_datetime") val updateDatetime: String,
    val page: Int = 0,
    @SerialName("pages_total") val pagesTotal: Int = 1,
    val movies: Int,
    val serials: Int,
    @SerialName("items_total") val itemsTotal: Int,
    val items: List<CollectionItemDTO>
)
