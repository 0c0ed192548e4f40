/*
 * Pairs the integer under the JSON key max_sessions with the list of decoded Session records.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionList(
    @SerialName("max_sessions") val maxSessions: Int,
    val sessions: List<Session>,
)
