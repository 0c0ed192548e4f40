package com.renbetia.feature.downloads.impl.data

import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider
import com.renbetia.feature.downloads.impl.data.media.DownloadsSnapshot
import com.renbetia.feature.downloads.impl.data.media.StreamKeysCodec
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.OfflineEpisode
import com.renbetia.feature.downloads.impl.domain.model.OfflinePlayable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

/**
 * Brings together the downloaded-content DAO, the watch-progress DAO, the download status provider
 * and the progress sync manager: what the title pages show of a download and what the player plays
 * from the download cache.
 */
@Singleton
class OfflineContentRepositoryImpl @Inject constructor(
    val dao: DownloadedContentDao,
    val statusProvider: DownloadStatusProvider,
    val watchProgressDao: WatchProgressDao,
    val watchProgressSyncManager: WatchProgressSyncManager,
) {
    /**
     * The IO dispatcher shares threads with Dispatchers.Default but allows many more blocking calls
     * in parallel.
     */
    val ioDispatcher = Dispatchers.IO

    val snapshots: SharedFlow<DownloadsSnapshot> get() = statusProvider.snapshots

    /** The movie's download with its state, or null while it has none; again on each change. */
    fun observeByContentId(movieAlphaId: String): Flow<DownloadedItem?> =
        combine(dao.observeAll(), statusProvider.snapshots) { rows, snapshot ->
            rows.filter { it.id == "movie:$movieAlphaId" }.toDownloadedItems(snapshot).firstOrNull()
        }

    /** The movie's finished download, to play from the cache, or null. */
    suspend fun loadPlayable(movieAlphaId: String): OfflinePlayable? {
        val row = dao.getByKey("movie:$movieAlphaId") ?: return null
        if (row.id !in statusProvider.completedDownloadIds()) return null
        return OfflinePlayable(row.id, row.uri, StreamKeysCodec.decode(row.streamKeys), row.title, row.lastPositionSec)
    }

    /** The finished episodes of a season in one release group, in episode order. */
    suspend fun loadEpisodes(seasonId: Int, rgName: String): List<OfflineEpisode> {
        val completed = statusProvider.completedDownloadIds()
        return dao.getBySeasonAndRg(seasonId, rgName)
            .filter { it.id in completed && it.mediaId != null }
            .sortedBy { it.episodeIndex?.toIntOrNull() ?: Int.MAX_VALUE }
            .map { row ->
                OfflineEpisode(
                    downloadId = row.id,
                    mediaId = row.mediaId!!,
                    episodeId = row.episodeId ?: 0,
                    episodeIndex = row.episodeIndex.orEmpty(),
                    episodeName = row.episodeName ?: row.title,
                    uri = row.uri,
                    streamKeys = StreamKeysCodec.decode(row.streamKeys),
                    lastPositionSec = row.lastPositionSec,
                    previewPath = row.localPreviewPath,
                    previewUrl = row.previewUrl,
                )
            }
    }

    /**
     * The position reached offline in download [downloadId] (a movie's or an episode's): kept in its
     * row and queued for the server, which the sync sends once a network is there.
     */
    suspend fun saveOfflinePosition(downloadId: String, positionSec: Int, durationSec: Int) {
        dao.updateWatchProgress(downloadId, positionSec, durationSec, System.currentTimeMillis())
        val row = dao.getByKey(downloadId) ?: return
        watchProgressDao.enqueue(downloadId, row.movieAlphaId, row.mediaId, positionSec)
        watchProgressSyncManager.syncRequests.tryEmit(Unit)
    }
}
