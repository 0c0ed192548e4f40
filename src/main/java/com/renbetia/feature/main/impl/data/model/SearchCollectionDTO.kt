/*
 * Models one collection found by search, decoded with kotlinx.serialization, along with its
 * content cards.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.ContentCardDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and title are required: missing counts default to zero, missing items to an empty list,
 * and the serialized key items_total fills itemsTotal.
 */
@Serializable
data class SearchCollectionDTO(
    val id: Int,
    val title: String,
    val movies: Int = 0,
    val serials: Int = 0,
    @SerialName("items_total")
    val itemsTotal: Int = 0,
    val items: List<ContentCardDTO> = emptyList(),
)
