/*
 * Describes a trailer by id, path and name; language and size may be null.
 */
package com.renbetia.feature.main.impl.domain.model

data class Trailer(
    val id: Int,
    val path: String,
    val name: String,
    val language: String?,
    val size: Int?,
)
