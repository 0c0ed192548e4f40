/*
 * Detail record for one person, decoded from JSON whose snake_case keys map to camelCase
 * properties.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, ru_name and en_name are required; kp_id and photo default to null, and participation to
 * a new PersonParticipationDTO.
 */
@Serializable
data class PersonDetailsDTO(
    val id: Int,
    @SerialName("kp_id") val kpId: Int? = null,
    val photo: String? = null,
    @SerialName("ru_name") val ruName: String,
    @SerialName("en_name") val enName: String,
    val participation: PersonParticipationDTO = PersonParticipationDTO(),
)
