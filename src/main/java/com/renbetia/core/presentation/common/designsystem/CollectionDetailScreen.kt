/*
 * Serializable data with a collection id and title, passed as a navigation route.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class CollectionDetailScreen(
    val id: Int,
    val title: String
)
