/*
 * One page of collections, with its page number and the total page count read from the pages_total
 * key.
 */
package com.renbetia.feature.collections.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionsListDTO(
    val page: Int,
    @SerialName("pages_total") val pagesTotal: Int,
    val collections: List<CollectionDTO>,
)
