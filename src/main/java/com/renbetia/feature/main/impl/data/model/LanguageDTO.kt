/*
 * Serializable pair of a numeric id and a language name.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LanguageDTO(
    val id: Int,
    val name: String
)
