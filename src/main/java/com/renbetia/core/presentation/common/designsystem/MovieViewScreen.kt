/*
 * Serializable route data that carries a single movieAlphaId string and nothing else.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class MovieViewScreen(
    val movieAlphaId: String
)
