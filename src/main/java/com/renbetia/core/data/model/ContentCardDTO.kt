/*
 * Serializable content card that pairs a type with its card data; both are required.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentCardDTO(
    val type: ContentTypeDTO,
    val data: ContentCardDataDTO
)
