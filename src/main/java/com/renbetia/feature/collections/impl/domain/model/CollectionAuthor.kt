/*
 * Identifies a collection's author by id and login, with an optional avatar.
 */
package com.renbetia.feature.collections.impl.domain.model

data class CollectionAuthor(
    val id: Int,
    val login: String,
    val avatar: String?,
)
