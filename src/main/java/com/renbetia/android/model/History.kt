/*
 * Serializable page of HistoryItem entries, carried with an amount and page number.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class History(
    val amount: Int,
    val items: List<HistoryItem>,
    val page: Int
)
