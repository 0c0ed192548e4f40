/*
 * Request body for saving a collection, mapping the snake_case keys collection_id and is_public
 * onto camelCase properties.
 */
package com.renbetia.feature.collections.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sort and isPublic fall back to 0 and false when left out; items has no default, so decoding
 * input without it fails.
 */
@Serializable
data class SaveCollectionRequestDTO(
    @SerialName("collection_id") val collectionId: Int,
    val title: String,
    val sort: Int = 0,
    @SerialName("is_public") val isPublic: Boolean = false,
    val items: List<CollectionItemDTO>,   // обязательный
)
