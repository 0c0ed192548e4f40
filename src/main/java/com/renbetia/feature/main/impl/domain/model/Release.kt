package com.renbetia.feature.main.impl.domain.model

import java.time.LocalDate

/** One release of the app's changelog: its version name, date and what it added and fixed. */
data class Release(
    val version: String,
    val date: LocalDate,
    val added: List<String>,
    val fixed: List<String>,
)

/** The changelog the app ships, newest release first. */
data class ChangelogData(val releases: List<Release>)
