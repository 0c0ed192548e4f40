/*
 * Sends locally queued watch-progress records for movies and series episodes to the server in the
 * background. A singleton holds a shared flow of sync requests. A coroutine started at
 * construction collects each request and runs flush, reporting failures other than cancellation to
 * the crash reporter. flush walks the queue in DAO order. It removes rows that were accepted or
 * rejected as not-found or bad-request, and stops at the first other error so the remaining rows
 * wait for a later request.
 */
package com.renbetia.feature.downloads.impl.data.sync

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.monitor.NetworkAvailabilityWaiter
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import com.renbetia.feature.player.impl.data.setMoviePosition
import com.renbetia.feature.player.impl.data.setSeriesEpisodePosition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Фоновая отправка очереди прогресса просмотра на сервер.
 */
@Singleton
class WatchProgressSyncManager @Inject constructor(
    @ApplicationContext val context: Context,
    val dao: WatchProgressDao,
    val playerRepository: PlayerRepositoryImpl,
    val networkWaiter: NetworkAvailabilityWaiter,
    val crashReporter: FirebaseCrashReporter,
) {

    val started = AtomicBoolean(false)
    /**
     * With no replay, a one-slot buffer and DROP_OLDEST, emitting never suspends; requests
     * arriving during a flush collapse into at most one pending extra flush.
     */
    val syncRequests =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    init {
        // SupervisorJob keeps a failing child from cancelling the scope, and the IO dispatcher
        // carries the DAO and network calls.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Each sync request triggers a flush of the queued progress records.
        scope.launch {
            syncRequests.collect {
                // Cancellation is rethrown in the failure handler so runCatching does not swallow
                // it and the collector can stop.
                runCatching {
                    flush()
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    crashReporter.recordException(throwable)
                }
            }
        }
    }

    suspend fun clearAll() {
        dao.deleteAll()
    }

    suspend fun flush() {
        val cm = networkWaiter.connectivityManager
        // With no connectivity manager the check is skipped and the send is attempted anyway.
        if (cm != null && !NetworkAvailabilityWaiter.isValidatedNetworkActive(cm)) return
        val rows = dao.getAll()
        if (rows.isEmpty()) return
        Log.i(TAG, "sync: отправка ${rows.size} записей прогресса")
        var blockedByTransientError = false
        for (row in rows) {
            val result = when {
                row.movieAlphaId != null ->
                    playerRepository.setMoviePosition(row.movieAlphaId, row.positionSec)
                row.mediaId != null ->
                    playerRepository.setSeriesEpisodePosition(row.mediaId, row.positionSec)
                else -> {
                    // A row with neither id cannot be sent, so it is deleted rather than left
                    // queued for good.
                    dao.delete(row.contentKey)
                    continue
                }
            }
            when (result) {
                is MyResult.Success -> {
                    // Unlike the other deletions, this one matches the seq read earlier as well as
                    // the key.
                    dao.deleteIfSeq(row.contentKey, row.seq)
                    Log.i(TAG, "sync: ${row.contentKey} pos=${row.positionSec}s отправлено")
                }
                is MyResult.Error -> {
                    val net = result.error
                    // These two kinds are treated as final, so the row is dropped and the loop
                    // moves on.
                    if (net.kind == DataError.Network.Kind.NOT_FOUND ||
                        net.kind == DataError.Network.Kind.BAD_REQUEST
                    ) {
                        Log.w(TAG, "sync: ${row.contentKey} отклонён (${net.kind}), запись удалена")
                        dao.delete(row.contentKey)
                    } else {
                        // Any other error ends this flush; this row and all later ones stay
                        // queued.
                        blockedByTransientError = true
                        Log.w(
                            TAG,
                            "sync: остановлено на ${row.contentKey}: ${net.kind} ${net.diagnostics?.code ?: ""}",
                        )
                        break
                    }
                }
            }
        }
        if (!blockedByTransientError) {
            Log.i(TAG, "sync: очередь прогресса отправлена")
        }
    }
}

private const val TAG = "SakhDownloads"
