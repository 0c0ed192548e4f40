package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** People of a movie or series by role; a role the server leaves out stays null. */
@Serializable
data class CastDTO(
    val actor: List<PersonDTO>? = null,
    @SerialName("voice_actor") val voiceActor: List<PersonDTO>? = null,
    val designer: List<PersonDTO>? = null,
    val composer: List<PersonDTO>? = null,
    val director: List<PersonDTO>? = null,
    val producer: List<PersonDTO>? = null,
    val writer: List<PersonDTO>? = null,
    val editor: List<PersonDTO>? = null,
    val operator: List<PersonDTO>? = null,
)
