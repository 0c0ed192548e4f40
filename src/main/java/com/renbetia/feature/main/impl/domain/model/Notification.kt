/*
 * Text and summary may be null; dateIso8601 is kept as a plain String.
 */
package com.renbetia.feature.main.impl.domain.model

data class Notification(
    val id: Int,
    val text: String?,
    val subject: String,
    val acknowledge: Boolean,
    val summary: Summary?,
    val dateIso8601: String
)
