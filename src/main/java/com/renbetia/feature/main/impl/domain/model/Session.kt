/*
 * Immutable session record in which browser and city may be null and the timestamp is kept as an
 * unparsed string.
 */
package com.renbetia.feature.main.impl.domain.model

data class Session(
    val browser: Browser?,
    val current: Boolean,
    val city: String?,
    val country: String,
    val datetimeIso8601: String,
    val id: String,
    val title: String,
    val hasTitle: Boolean
)
