/*
 * Groups one search response into series, movie, person and collection result lists.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any of the four keys may be absent and then decodes as an empty list; serialized names serials,
 * movies, persons and collections map onto the renamed properties.
 */
@Serializable
data class SearchDTO(
    @SerialName("serials")
    val seriesList: List<SeriesCardDTO> = emptyList(),
    @SerialName("movies")
    val movieList: List<MovieDTO> = emptyList(),
    @SerialName("persons")
    val personList: List<SearchPersonDTO> = emptyList(),
    @SerialName("collections")
    val collectionList: List<SearchCollectionDTO> = emptyList(),
)
