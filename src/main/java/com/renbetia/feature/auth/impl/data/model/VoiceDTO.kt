package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VoiceDTO(
    val id: Int,
    val name: String,
)
