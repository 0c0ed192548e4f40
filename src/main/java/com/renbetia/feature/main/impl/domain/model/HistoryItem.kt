/*
 * Immutable history entry whose movie fields and serial, season and episode fields are all
 * nullable.
 */
package com.renbetia.feature.main.impl.domain.model

/**
 * The timestamp is kept as a raw string, so nothing here parses or checks its format.
 */
data class HistoryItem(
    val id: Long,
    val key: String,
    val type: String,
    val datetimeIso8601: String,
    val imageUrl: String,
    val movieRuTitle: String?,
    val movieIdAlpha: String?,
    val serialName: String?,
    val serialAlphaId: String?,
    val seasonIndex: String?,
    val seasonId: Int?,
    val episodeIndex: String?,
    val mediaRg: String?
)
