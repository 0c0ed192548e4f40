/*
 * Serializable notification whose JSON keys ack, context and date_iso8601 map to renamed
 * properties.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing text key decodes as null.
 */
@Serializable
data class NotificationDTO(
    val id: Int,
    val text: String? = null,
    val subject: String,
    @SerialName("ack")
    val acknowledge: Boolean,
    @SerialName("context")
    val summary: SummaryDTO?,
    @SerialName("date_iso8601")
    val dateIso8601: String
)
