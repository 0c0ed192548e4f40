/*
 * Pairs a list of sessions with a maximum session count, read from the max_sessions key.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionListDTO(
    @SerialName("max_sessions") val maxSessions: Int,
    val sessions: List<SessionDTO>,
)
