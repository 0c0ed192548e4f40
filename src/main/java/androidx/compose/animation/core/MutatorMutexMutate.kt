/*
 * Holds standalone suspend helpers that take their collaborators as parameters. mutateMutator
 * makes the caller's job the active mutator of a MutatorMutex and cancels the job it displaced. It
 * then runs the block under the mutex. submitPending and drainPending share a control's
 * mutex-guarded pendingRequests queue: requests that cannot go to a usable control wait there
 * until a control has its surfaces set up. migrate passes data through SharedPreferences
 * migrations in turn, and downloadAll prepares episodes through downloadEpisode, three at a time,
 * then submits them in episode order.
 */
package androidx.compose.animation.core

import android.util.Log
import androidx.camera.camera2.impl.StillCaptureRequestControl
import androidx.camera.camera2.impl.StillCaptureRequestControl.CaptureRequest
import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.Logger
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda3`
import androidx.datastore.core.`DataStoreImpl$doWithWriteFileLock$2`
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl.PreparedEpisodeDownload
import com.renbetia.feature.downloads.impl.domain.model.EpisodeDownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

object MutatorMutexMutate {

    // region mutateMutator

    suspend fun <R> mutateMutator(
        mutatorMutex: MutatorMutex,
        block: suspend () -> R
    ): R = coroutineScope {
        var currentMutator: MutatorMutex.Mutator? = null
        // coroutineScope always supplies a Job, so the assertion holds; wrapping it lets a later
        // caller cancel this block.
        val job = coroutineContext[Job]!!
        val mutator = MutatorMutex.Mutator(job)
        // The inner loop retries only while the slot still holds the value read, covering a CAS
        // that fails spuriously; a real change by another caller falls back to a fresh read.
        swap@ while (true) {
            currentMutator = mutatorMutex.currentMutator.get()
            if (currentMutator != null) {
                val priority = MutatePriority.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // retry the swap while the reference still holds the value that was read
            do {
                if (mutatorMutex.currentMutator.compareAndSet(currentMutator, mutator)) {
                    break@swap
                }
            } while (mutatorMutex.currentMutator.get() === currentMutator)
        }
        // Only the holder actually replaced is cancelled, and only after the swap succeeded;
        // nothing happens when the slot was empty.
        currentMutator?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
        // Locking after cancelling makes this block wait until the interrupted holder leaves its
        // locked section, so blocks never overlap.
        mutatorMutex.mutex.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only while it still holds this mutator; a newer caller's
                // mutator is left in place.
                val reference = mutatorMutex.currentMutator
                while (!reference.compareAndSet(mutator, null) && reference.get() === mutator) {
                }
            }
        }
    }

    // endregion

    // region submitPending

    suspend fun submitPending(
        request: CaptureRequest,
        requestControl: StillCaptureRequestControl,
        failedControl: UseCaseCameraRequestControl?
    ) {
        var success = true

        val currentControl = requestControl._requestControl
        // A request is sent at once only to a control other than the one that failed; a retry
        // while the failed control is still current goes to the queue.
        if (currentControl != null && failedControl != currentControl) {
            val deferred = requestControl.submitRequest(request, currentControl)
            deferred.invokeOnCompletion(
                `AppBarKt$$ExternalSyntheticLambda3`(requestControl, deferred, request, currentControl)
            )
            // false here means the request was handed off, so the queueing below is skipped.
            success = false
        }

        if (!success) {
            return
        }
        // drainPending holds the same mutex, so a request added here is either drained in its pass
        // or kept for a later one.
        requestControl.mutex.withLock {
            requestControl.pendingRequests.add(request)
        }
        if (Logger.isLogLevelEnabled(3, "CXCP")) {
            Log.d(
                "CXCP",
                "StillCaptureRequestControl: failed to submit " +
                        "$request, will be retried with a future UseCaseCamera"
            )
        }
    }

    // endregion

    // region drainPending

    suspend fun drainPending(requestControl: StillCaptureRequestControl) {
        val currentControl = requestControl._requestControl
        // With no control, or if surface setup reports false, the queue is left for a later call.
        if (currentControl != null && currentControl.awaitSurfaceSetup()) {
            requestControl.mutex.withLock {
                while (requestControl.pendingRequests.isNotEmpty()) {
                    // poll is non-null because emptiness is checked under the same lock.
                    val request = requestControl.pendingRequests.poll()
                    val deferred = requestControl.submitRequest(request, currentControl)
                    deferred.invokeOnCompletion(
                        `AppBarKt$$ExternalSyntheticLambda3`(requestControl, deferred, request, currentControl)
                    )
                }
            }
        }
    }

    // endregion

    // region migrate

    suspend fun migrate(
        migrations: List<SharedPreferencesMigration<Any?>>,
        shouldRunMigration: ArrayList<Any?>,
        startingData: Any?
    ): Any? {
        var currentData = startingData
        for (migration in migrations) {
            // Each migration sees the previous one's output; a skipped migration leaves the data
            // unchanged and adds no task.
            if (migration.shouldMigrate(currentData)) {
                // remembers a cleanup task for each migration that ran
                shouldRunMigration.add(`DataStoreImpl$doWithWriteFileLock$2`(migration, null, 4.toByte()))
                val view = SharedPreferencesView(migration.sharedPrefs, migration.keySet)
                currentData = migration.migrate(view, currentData)
            }
        }
        return currentData
    }

    // endregion

    // region downloadEpisode

    suspend fun downloadEpisode(
        semaphore: Semaphore,
        repository: DownloadsRepositoryImpl,
        request: EpisodeDownloadRequest
    ): PreparedEpisodeDownload? {
        var prepared: PreparedEpisodeDownload? = null
        // Acquiring before the try means finally releases only a permit that was taken.
        semaphore.acquire()
        try {
            prepared = repository.prepareEpisodeDownload(request)
            return prepared
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SakhDownloads", "batch: подготовка эпизода ${request.episodeIndex} упала", e)
            repository.crashReporter.recordException(e)
            return null
        } finally {
            semaphore.release()
        }
    }

    // endregion

    // region downloadAll

    suspend fun downloadAll(
        repository: DownloadsRepositoryImpl,
        episodes: ArrayList<EpisodeDownloadRequest>,
        scope: CoroutineScope
    ) {
        // All asyncs start at once, but at most three are inside prepareEpisodeDownload; the rest
        // wait for a permit.
        val semaphore = Semaphore(3)
        val sortedEpisodes = episodes.sortedWith { a, b -> a.episodeIndex.compareTo(b.episodeIndex) }
        val deferredList = sortedEpisodes.map { request ->
            scope.async {
                downloadEpisode(semaphore, repository, request)
            }
        }
        // Awaiting in list order submits by ascending episodeIndex even if preparation finishes
        // out of order; input indices 3, 1, 2 are submitted as 1, 2, 3.
        for (deferred in deferredList) {
            // A null result is a preparation failure that was already logged, so that episode is
            // skipped and the batch goes on.
            val result = deferred.await() ?: continue
            val submitResult = repository.submitDownload(result.entity, result.downloadRequest)
            // A submit error is only logged; the remaining episodes are still submitted.
            if (submitResult is MyResult.Error) {
                Log.e(
                    "SakhDownloads",
                    "batch: эпизод ${result.entity.episodeIndex} не поставлен: ${submitResult.error}"
                )
            }
        }
        Log.i("SakhDownloads", "batch: постановка завершена")
    }

    // endregion
}
