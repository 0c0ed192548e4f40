/*
 * Deserializes the set-position response into a success flag and a client fingerprint string.
 */
package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetPosResponseDTO(
	@SerialName("success") val success: Boolean,
	@SerialName("client_fingerprint") val clientFingerprint: String
)
