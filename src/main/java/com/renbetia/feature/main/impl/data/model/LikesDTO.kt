/*
 * Like and dislike counts; a missing key decodes as 0.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LikesDTO(
    val likes: Int = 0,
    val dislikes: Int = 0,
)
