package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person's films by role, as movie cards; a missing role is empty. */
@Serializable
data class PersonParticipationDTO(
    val actor: List<MovieDTO> = emptyList(),
    val director: List<MovieDTO> = emptyList(),
    val producer: List<MovieDTO> = emptyList(),
    val writer: List<MovieDTO> = emptyList(),
    val composer: List<MovieDTO> = emptyList(),
    val operator: List<MovieDTO> = emptyList(),
    val designer: List<MovieDTO> = emptyList(),
    val editor: List<MovieDTO> = emptyList(),
    @SerialName("voice_actor") val voiceActor: List<MovieDTO> = emptyList(),
)
