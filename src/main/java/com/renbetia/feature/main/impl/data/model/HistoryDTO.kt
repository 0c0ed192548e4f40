/*
 * Holds history items together with an amount and a page number, all required keys when decoded.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HistoryDTO(
    val amount: Int,
    val items: List<HistoryItemDTO>,
    val page: Int,
)
