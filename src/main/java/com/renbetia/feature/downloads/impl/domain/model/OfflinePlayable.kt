/*
 * Bundles a download's id, URI, media3 stream keys, title and last position in seconds.
 */
package com.renbetia.feature.downloads.impl.domain.model

data class OfflinePlayable(
    val downloadId: String,
    val uri: String,
    val streamKeys: ArrayList<androidx.media3.common.StreamKey>,
    val title: String,
    val lastPositionSec: Int,
)
