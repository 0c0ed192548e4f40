/*
 * Immutable id-and-name pair; the generated equality compares both fields, not only id.
 */
package com.renbetia.feature.main.impl.domain.model

data class Genre(
    val id: Int,
    val name: String
)
