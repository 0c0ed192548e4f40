/*
 * One season: its id and its index, which is kept as a string.
 */
package com.renbetia.feature.main.impl.domain.model

data class Season(
    val id: Int,
    val index: String,
)
