package com.renbetia.feature.downloads.impl.data.sync

import android.util.Log
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.monitor.NetworkAvailabilityWaiter
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.api.DownloadsApiService
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import retrofit2.Call

/**
 * Pulls watch progress for all downloaded content from the server and writes it into the local
 * database. Best-effort: a failing endpoint is reported and skipped. Content that already has a
 * local progress row is never overwritten by server values.
 */
@Singleton
class NetworkWatchProgressRefresher @Inject constructor(
    private val dao: DownloadedContentDao,
    private val watchProgressDao: WatchProgressDao,
    private val apiService: DownloadsApiService,
    private val networkWaiter: NetworkAvailabilityWaiter,
    private val crashReporter: FirebaseCrashReporter,
) {

    private val ioDispatcher = Dispatchers.IO
    private val refreshMutex = Mutex()

    /**
     * Runs one pull on the IO dispatcher. Returns immediately if a pull is already in progress.
     */
    suspend fun refreshFromNetwork() {
        // tryLock does not suspend, so a second caller returns at once instead of queuing behind
        // the running pull. The finally block only runs once the lock is held, so unlock never
        // runs without it.
        if (!refreshMutex.tryLock()) return
        try {
            // Every request below uses the blocking Call.execute, so the whole pass must stay off
            // the caller's thread.
            withContext(ioDispatcher) {
                doRefresh()
            }
        } finally {
            refreshMutex.unlock()
        }
    }

    suspend fun doRefresh() {
        // Without a ConnectivityManager the check is skipped and the pull goes ahead.
        val connectivityManager = networkWaiter.connectivityManager
        // With a ConnectivityManager but no validated network, the whole pass ends before the
        // database is read.
        if (connectivityManager != null &&
            !NetworkAvailabilityWaiter.isValidatedNetworkActive(connectivityManager)
        ) {
            return
        }
        val downloaded = dao.getAllItemsSuspending()
        if (downloaded.isEmpty()) return
        // Content keys that already have local progress; these are skipped by every pull below.
        val existingProgressKeys = watchProgressDao.getAllEntries().map { it.contentKey }.toSet()
        refreshMovies(downloaded.filter { it.movieAlphaId != null }, existingProgressKeys)
        val series = downloaded.filter { it.seriesAlphaId != null }
        refreshEpisodePositions(series, existingProgressKeys)
        refreshLastWatchedMarkers(series, existingProgressKeys)
        Log.i("SakhDownloads", "progress pull: проход завершён (${downloaded.size} загрузок)")
    }

    // Fetches positions per season (requested by the first known mediaId of the season) and
    // stores positive values for episodes that have no local progress yet.
    suspend fun refreshEpisodePositions(
        downloaded: List<DownloadedContentEntity>,
        existingProgressKeys: Set<String>,
    ) {
        val bySeason = downloaded.groupBy { it.seasonId }
        for ((seasonId, season) in bySeason) {
            if (seasonId == null) continue
            // The season is requested with the first entry that has a mediaId. A season where no
            // entry has one is skipped.
            val mediaId = season.firstNotNullOfOrNull { it.mediaId } ?: continue
            when (val result = fetchResult("pullSeasonPositions") { apiService.getSeasonWatchPositions(mediaId) }) {
                is MyResult.Success -> {
                    val positions = result.data
                    for (entry in season) {
                        if (entry.id in existingProgressKeys) continue
                        val episodeId = entry.episodeId ?: continue
                        if (episodeId <= 0) continue
                        // Positions are keyed by the episode id as a decimal string, so id 7 looks
                        // up "7".
                        val value = positions[episodeId.toString()] ?: continue
                        if (value > 0) {
                            dao.updateResumeById(entry.id, value)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    // For movies without local progress: stores a positive server position, marks the movie as
    // watched now and fills in a missing duration.
    suspend fun refreshMovies(
        downloaded: List<DownloadedContentEntity>,
        existingProgressKeys: Set<String>,
    ) {
        for (entry in downloaded) {
            val alphaId = entry.movieAlphaId ?: continue
            if (entry.id in existingProgressKeys) continue
            when (val result = fetchResult("pullMoviePosition") { apiService.getMoviePosition(alphaId) }) {
                is MyResult.Success -> {
                    val positionSec = result.data
                    if (positionSec > 0) {
                        dao.updateResumeById(entry.id, positionSec)
                        // The time recorded is the device's current time, not a time sent by the
                        // server.
                        dao.updateLastWatchedAtById(entry.id, System.currentTimeMillis())
                    }
                }
                else -> Unit
            }
            // The duration lookup runs whatever the position request returned, but never for
            // entries skipped above for having local progress.
            if (entry.durationSec == 0) {
                when (val result = fetchResult("pullMovieRuntime") { apiService.getMovieRuntime(alphaId) }) {
                    is MyResult.Success -> {
                        // Runtime comes in minutes, the duration is stored in seconds.
                        val runtime = result.data.runtime
                        if (runtime != null && runtime > 0) {
                            // 95 minutes is stored as 5700 seconds.
                            dao.updateDurationById(entry.id, runtime * 60)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Marks the downloaded episode matching the server's last watched mediaId of each series,
    // unless any episode of that series already has local progress.
    suspend fun refreshLastWatchedMarkers(
        downloaded: List<DownloadedContentEntity>,
        existingProgressKeys: Set<String>,
    ) {
        val bySeries = downloaded.groupBy { it.seriesAlphaId }
        for ((seriesAlphaId, episodes) in bySeries) {
            if (seriesAlphaId == null) continue
            // One local progress row on any episode skips the whole series, not just that episode.
            if (episodes.any { existingProgressKeys.contains(it.id) }) continue
            when (val result = fetchResult("pullSerialUserData") { apiService.getSerialUserData(seriesAlphaId) }) {
                is MyResult.Success -> {
                    // This continue moves on to the next series. A missing marker or a marker with
                    // no downloaded match leaves the series unchanged.
                    val serverMarker = result.data.userLastMediaId ?: continue
                    val matching = episodes.firstOrNull { it.mediaId == serverMarker } ?: continue
                    dao.updateLastWatchedAtById(matching.id, System.currentTimeMillis())
                }
                else -> Unit
            }
        }
    }

    // Executes the request; failures are reported and returned as an error result.
    private inline fun <T> fetchResult(operation: String, request: () -> Call<T>) = run {
        // Declared outside try so handleFailure can see the call when execute throws. It stays
        // null if building the request itself failed.
        var call: Call<T>? = null
        try {
            call = request()
            val response = call.execute()
            val body = response.liveBodyOrNull<T>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, operation, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Coroutine cancellation arrives as this exception type and must be rethrown so the
            // pass stops instead of being reported as a request failure.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, operation, false))
        }
    }
}
