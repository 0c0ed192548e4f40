/*
 * Serializable release entry with version and date strings plus lists of added and fixed items.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Absent added or fixed keys decode as empty lists.
 */
@Serializable
data class ReleaseDTO(
    val version: String,
    val date: String,
    val added: List<String> = emptyList(),
    val fixed: List<String> = emptyList()
)
