/*
 * Request body carrying one vote score.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LikeRequestDTO(val score: Int)
