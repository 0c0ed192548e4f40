/*
 * Kotlinx-serializable record in which the keys ack, context, date_iso8601, plain_text and user_id
 * map to renamed properties.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present, and context may hold null.
 */
@Serializable
data class Notification(
    @SerialName("ack")
    val acknowledge: Boolean,
    @SerialName("context")
    val summary : Summary?,
    val date: String,
    @SerialName("date_iso8601")
    val dateIso8601: String,
    val id: Int,
    @SerialName("plain_text")
    val plainText: String,
    val subject: String,
    val text: String,
    @SerialName("user_id")
    val userId: Int
)
