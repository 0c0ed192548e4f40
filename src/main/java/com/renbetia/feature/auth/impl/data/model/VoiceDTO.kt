package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

/** A voice (release group) name; in JSON a plain string, as the stored `VoicesList` holds it. */
@Serializable
@JvmInline
value class VoiceDTO(val name: String)
