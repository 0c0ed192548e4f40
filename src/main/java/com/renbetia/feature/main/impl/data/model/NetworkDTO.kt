/*
 * Serializable pair of id and name for a network, decoded by kotlinx.serialization.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDTO(
    val id: Int,
    val name: String
)
