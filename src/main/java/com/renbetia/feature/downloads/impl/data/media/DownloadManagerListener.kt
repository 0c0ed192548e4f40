/*
 * Keeps the download table and banner files in step with DownloadManager events on the given
 * scope. A completed download is written to the DAO with its byte count. A removed download has
 * its stored banner and its row deleted. For a failed download, the listener looks for a 403 or
 * 410 answer on a URI that parse accepts. Database and file work is launched on Dispatchers.IO, so
 * the callbacks return at once, while the failure check runs inline and only logs.
 */
package com.renbetia.feature.downloads.impl.data.media

import android.util.Log
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.di.DownloadsMedia3Module
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshTrigger
import com.renbetia.feature.player.impl.domain.hls.SignedPlaylistUrl
import com.renbetia.feature.player.impl.domain.hls.mask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the downloads table and stored banner images in sync with [DownloadManager], and reports
 * downloads that failed on an expired signed playlist.
 */
class DownloadManagerListener(
    private val scope: CoroutineScope,
    private val dao: DownloadedContentDao,
    private val imageStore: DownloadImageStore,
    companion: DownloadsMedia3Module,
    private val crashReporter: FirebaseCrashReporter,
) : DownloadManager.Listener {

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?,
    ) {
        // Any other state, such as queued or downloading, is ignored here.
        when (download.state) {
            Download.STATE_COMPLETED -> scope.launch(Dispatchers.IO) {
                // The other columns stay as the row has them; a length of 5000000 is stored as is,
                // and an unknown one (-1, as for HLS) gives the bytes downloaded.
                val entity = dao.getByKey(download.request.id)?.copy(
                    sizeBytes = download.contentLength.takeIf { it >= 0L } ?: download.bytesDownloaded,
                ) ?: return@launch
                dao.upsert(entity)
            }
            // A failure with no final exception logs nothing.
            Download.STATE_FAILED -> if (finalException != null) {
                // Look through the cause chain for a 403/410 answer on a signed playlist URL.
                var responseCode: Int? = null
                var cause: Throwable? = finalException
                var depth = 0
                // At most 16 links are visited, so a long or looping cause chain cannot keep the
                // loop running; the first matching link wins.
                while (cause != null && depth < 16) {
                    val invalidResponse = (cause as? HttpDataSource.InvalidResponseCodeException)
                        ?.takeIf { SignedPlaylistUrl.parse(it.dataSpec.uri.toString()) != null }
                    val code = invalidResponse?.responseCode
                    val trigger = when (code) {
                        403 -> PlaylistRefreshTrigger.HTTP_403
                        410 -> PlaylistRefreshTrigger.HTTP_410
                        else -> null
                    }
                    if (trigger != null) {
                        responseCode = code
                        break
                    }
                    cause = cause.cause
                    depth++
                }
                // Only a 403 or 410 match is reported, to logcat and to the crash reporter, with
                // the request URI passed through mask.
                if (responseCode != null) {
                    val request = download.request
                    val message = "download failed: expired playlist, refresh did not help " +
                        "id=${request.id} " +
                        "code=$responseCode " +
                        "uri=${request.uri.toString().mask()}"
                    Log.w("SakhDownloads", message)
                    crashReporter.log("Downloads $message")
                }
            }
        }
    }

    override fun onDownloadRemoved(
        downloadManager: DownloadManager,
        download: Download,
    ) {
        // The saved images go before the row, so no file is left behind without its row.
        scope.launch(Dispatchers.IO) {
            imageStore.delete(download.request.id)
            dao.deleteByKey(download.request.id)
        }
    }
}
