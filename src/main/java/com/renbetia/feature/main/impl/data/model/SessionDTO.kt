/*
 * Describes one session as decoded by kotlinx.serialization; the timestamp and title flag read
 * snake_case keys through SerialName.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionDTO(
    val browser: BrowserDTO?,
    val current: Boolean,
    val city: String?,
    val country: String,
    @SerialName("datetime_iso8601") val datetimeIso8601: String,
    val id: String,
    val title: String?,
    @SerialName("has_title") val hasTitle: Boolean?,
)
