/*
 * Serializable route data with a category; genresId is an empty string when omitted.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class MovieCategoryScreen(
    val category: String,
    val genresId: String = ""
)
