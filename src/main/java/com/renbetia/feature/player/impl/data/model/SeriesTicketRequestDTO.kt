package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тело запроса тикета серии: тикет, [mediaId] серии и `log`.
 */
@Serializable
internal data class SeriesTicketRequestDTO(
    val ticket: String,
    @SerialName("media_id") val mediaId: String,
    val log: String,
)
