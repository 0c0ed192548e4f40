/*
 * Decodes a history-item removal reply whose only field is a result string.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoveHistoryItemResponseDTO(
    val result: String,
)
