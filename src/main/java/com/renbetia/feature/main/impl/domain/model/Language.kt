/*
 * Same shape as Genre but a separate type, so a Language never equals a Genre.
 */
package com.renbetia.feature.main.impl.domain.model

data class Language(
    val id: Int,
    val name: String
)
