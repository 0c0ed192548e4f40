/*
 * Decodes a nullable recent payload and an integer time; both JSON keys are required.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesRecentDTO(
    val data: SerialDataRecentDTO?,
    val time: Int
)
