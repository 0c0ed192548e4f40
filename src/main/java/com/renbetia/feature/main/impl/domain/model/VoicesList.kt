package com.renbetia.feature.main.impl.domain.model

/** The voices (release groups) stored in DataStore as JSON by name. */
data class VoicesList(
    val items: List<String>
)
