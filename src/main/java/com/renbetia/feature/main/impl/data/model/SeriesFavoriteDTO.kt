/*
 * Holds an optional kind string decoded by kotlinx.serialization, where a missing key yields null.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesFavoriteDTO(
    val kind: String? = null,
)
