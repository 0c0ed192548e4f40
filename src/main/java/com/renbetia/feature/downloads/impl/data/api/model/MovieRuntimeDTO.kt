/*
 * Serializable holder of an optional integer runtime, null when missing.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MovieRuntimeDTO(
    val runtime: Int? = null,
)
