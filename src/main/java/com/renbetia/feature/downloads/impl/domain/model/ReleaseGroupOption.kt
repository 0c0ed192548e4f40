package com.renbetia.feature.downloads.impl.domain.model

/** Одна группа перевода/озвучки. */
data class ReleaseGroupOption(
    val name: String,
    val displayName: String,
    val ad: Boolean,
)
