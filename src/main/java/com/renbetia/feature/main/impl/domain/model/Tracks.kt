/*
 * Describes one track by numeric id, title and language, all required.
 */
package com.renbetia.feature.main.impl.domain.model

data class Tracks(
    val id: Int,
    val title: String,
    val language: String,
)
