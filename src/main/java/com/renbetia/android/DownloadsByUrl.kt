/*
 * Walks the media3 download index with a cursor and keeps exact string matches, so callers can
 * tell a failed read (null) from no match (empty list).
 */
package com.renbetia.android

import android.util.Log

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager

import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent

import java.io.IOException

/**
 * Загрузки, у которых URL запроса совпадает со старым URL плейлиста.
 * При ошибке чтения индекса загрузок возвращает null.
 */
fun findDownloadsByUrl(
    downloadManager: DownloadManager,
    event: PlaylistRefreshEvent.Refreshed
): List<Download>? {
    val oldUrl = event.oldUrl
    return try {
        buildList {
            // use closes the cursor even when reading throws, before the catch below runs.
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download = cursor.download
                    // Exact string comparison: a differently encoded URI does not match.
                    if (download.request.uri.toString() == oldUrl) {
                        add(download)
                    }
                }
            }
        }
    } catch (e: IOException) {
        Log.w("SakhDownloads", "download index read failed: ${e.javaClass.simpleName}: ${e.message}")
        null
    }
}
