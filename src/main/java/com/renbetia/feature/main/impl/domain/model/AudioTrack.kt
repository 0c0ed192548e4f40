/*
 * Serializable audio track whose language code comes from the JSON key iso_639_1.
 */
package com.renbetia.feature.main.impl.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioTrack(
	val id: Int,
	@SerialName(value = "iso_639_1")
	val iso6391: String,
	val title: String
)
