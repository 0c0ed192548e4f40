/*
 * Turns the download manager's listener callbacks into a shared stream of full download snapshots,
 * and offers one-shot reads of the download index. Each callback only signals that something
 * changed. Each signal triggers a fresh snapshot read that merges the persistent index with the
 * manager's in-memory downloads. The id readers query the index alone, so they do not see the
 * in-memory copies that snapshot layers on top.
 */
package com.renbetia.feature.downloads.impl.data.media

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadStatusProvider @Inject constructor(val downloadManager: DownloadManager) {

    val snapshots: SharedFlow<DownloadsSnapshot> = run {
        // WhileSubscribed(5000) keeps the listener registered for 5 s after the last subscriber
        // leaves, so short gaps do not re-read everything. The last snapshot is replayed, so a
        // subscriber that joins while the listener runs starts from it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // mapLatest cancels an unfinished snapshot read when a newer signal arrives, so a burst of
        // events ends in one read of the latest state.
        callbackFlow {
            val listener = object : DownloadManager.Listener {
                override fun onDownloadChanged(manager: DownloadManager, download: Download, error: Exception?) {
                    // Events carry no data because the snapshot is rebuilt from the manager; only
                    // the signal matters.
                    trySend(Unit)
                }

                override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                    trySend(Unit)
                }

                override fun onDownloadsPausedChanged(manager: DownloadManager, downloadsPaused: Boolean) {
                    trySend(Unit)
                }

                override fun onRequirementsStateChanged(manager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
                    trySend(Unit)
                }
            }
            downloadManager.addListener(listener)
            // Signals once right after registering, so the first subscriber gets a snapshot
            // without waiting for a download event.
            trySend(Unit)
            // Unregisters the listener when the sharing coroutine stops collecting.
            awaitClose { downloadManager.removeListener(listener) }
        }.mapLatest { snapshot() }.shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1,
        )
    }

    // Indexed downloads, overridden by the manager's current in-memory state.
    suspend fun snapshot(): DownloadsSnapshot = withContext(Dispatchers.IO) {
        // Insertion-ordered map: ids keep the index's order, and an id put again below keeps its
        // place while its value is replaced.
        val downloads = linkedMapOf<String, Download>()
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                downloads[download.request.id] = download
            }
        }
        // Ids found only in memory are appended at the end.
        downloadManager.currentDownloads.forEach { download ->
            downloads[download.request.id] = download
        }
        DownloadsSnapshot(downloads, downloadManager.downloadsPaused)
    }

    /** The download [id] as the index holds it, or null. */
    fun findDownload(id: String): Download? = downloadManager.downloadIndex.getDownload(id)

    /**
     * Reads only the index, without the in-memory overlay that snapshot applies.
     */
    suspend fun downloadIds(): Set<String> = withContext(Dispatchers.IO) {
        buildSet {
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.download.request.id)
                }
            }
        }
    }

    suspend fun completedDownloadIds(): Set<String> =
        withContext(Dispatchers.IO) {
            buildSet {
                // The state filter is applied by the index query itself.
                downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.download.request.id)
                    }
                }
            }
        }
}
