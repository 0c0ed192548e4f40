/*
 * Decodes a JSON object whose items key lists VoiceDTO entries.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VoicesDTO(
    val items: List<VoiceDTO>
)
