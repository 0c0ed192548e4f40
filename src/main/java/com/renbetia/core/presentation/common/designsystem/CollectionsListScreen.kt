/*
 * Serializable route data; both fields have defaults, so no arguments are required.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class CollectionsListScreen(
    val userId: String? = null,
    val title: String = "Подборки"
)
