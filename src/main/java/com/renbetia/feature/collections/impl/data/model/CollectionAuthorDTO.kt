/*
 * Serializable record of a collection's author; avatar decodes as null when the key is missing.
 */
package com.renbetia.feature.collections.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionAuthorDTO(
    val id: Int,
    val login: String,
    val avatar: String? = null
)
