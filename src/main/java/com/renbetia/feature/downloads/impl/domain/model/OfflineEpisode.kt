/*
 * Describes one downloaded episode ready for offline playback, with its local uri, stream keys,
 * resume position and preview.
 */
package com.renbetia.feature.downloads.impl.domain.model

data class OfflineEpisode(
    val downloadId: String,
    val mediaId: Int,
    val episodeId: Int,
    val episodeIndex: String,
    val episodeName: String,
    val uri: String,
    val streamKeys: ArrayList<*>,
    val lastPositionSec: Int,
    val previewPath: String?,
    val previewUrl: String?
)
