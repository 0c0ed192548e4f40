/*
 * Pairs series data, which may be null, with an integer time; equality compares both fields.
 */
package com.renbetia.feature.main.impl.domain.model

data class SeriesRecent(
    val data: SerialDataRecent?,
    val time: Int
)
