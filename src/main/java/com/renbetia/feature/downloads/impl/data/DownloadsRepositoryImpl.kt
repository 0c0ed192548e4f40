/*
 * Keeps download metadata rows from the DAO in step with the download index and the download
 * service. Each enqueue path prepares an HLS request through the factory, writes the row, then
 * hands the request to the service; if the hand-off throws, the row is deleted again. Images are
 * saved afterwards on the repository's own scope. reconcile, launched once when the instance is
 * built, clears rows, downloads and images that have drifted apart. The class also loads a
 * season's episode list from the API and stores the Wi-Fi-only setting together with the matching
 * network requirement.
 */
package com.renbetia.feature.downloads.impl.data

import android.content.Context
import android.util.Log

import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.api.DownloadsApiService
import com.renbetia.feature.downloads.impl.data.api.model.SeasonDownloadDTO
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.data.media.DownloadImageStore
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider
import com.renbetia.feature.downloads.impl.data.media.HlsDownloadRequestFactory
import com.renbetia.feature.downloads.impl.data.media.StreamKeysCodec
import com.renbetia.feature.downloads.impl.data.service.SakhCastDownloadService
import com.renbetia.feature.downloads.impl.data.settings.DownloadsSettingsDataSource
import com.renbetia.feature.downloads.impl.data.storage.DownloadsStorageInfoProvider
import com.renbetia.feature.downloads.impl.domain.model.DownloadError
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.EpisodeDownloadRequest
import com.renbetia.feature.downloads.impl.domain.model.SeasonDownloadEpisode

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

import retrofit2.Call

import java.util.concurrent.CancellationException

private const val TAG = "SakhDownloads"

@Singleton
class DownloadsRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val dao: DownloadedContentDao,
    private val statusProvider: DownloadStatusProvider,
    private val requestFactory: HlsDownloadRequestFactory,
    val settings: DownloadsSettingsDataSource,
    val downloadsApiService: DownloadsApiService,
    private val imageStore: DownloadImageStore,
    private val storageInfoProvider: DownloadsStorageInfoProvider,
    val crashReporter: FirebaseCrashReporter
) {
    val ioDispatcher = Dispatchers.IO

    /**
     * SupervisorJob keeps one failed image save or reconcile from cancelling the other jobs
     * launched here; these jobs outlive the call that started them.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Runs in the background, so constructing the singleton does not wait for the DAO or the
        // index.
        scope.launch { reconcile() }
    }

    /**
     * Pairs a ready request with its row, so enqueueBatch can prepare episodes concurrently and
     * submit them later in a fixed order.
     */
    class PreparedEpisodeDownload(
        val downloadRequest: DownloadRequest,
        val entity: DownloadedContentEntity
    )

    suspend fun enqueue(
        id: String,
        uri: String,
        option: DownloadQualityOption,
        allAudio: Boolean,
        toEntity: (streamKeys: String) -> DownloadedContentEntity
    ): MyResult<Unit, DownloadError> {
        /**
         * An error from preparation is returned unchanged, and no row is written in that case.
         */
        val request = when (val prepared = prepareDownloadRequest(id, uri, option, allAudio)) {
            is MyResult.Success -> prepared.data
            is MyResult.Error -> return MyResult.Error(prepared.error)
        }

        /**
         * The row stores the stream keys the factory actually selected, so the saved metadata
         * matches the tracks being downloaded.
         */
        val entity = toEntity(StreamKeysCodec.encode(request.streamKeys))
        return submitDownload(entity, request)
    }

    /**
     * The storage read runs on the IO dispatcher.
     */
    suspend fun getFreeSpaceBytes(): Long = withContext(ioDispatcher) {
        storageInfoProvider.readStorageSpace().freeBytes
    }

    private suspend fun prepareDownloadRequest(
        id: String,
        uri: String,
        option: DownloadQualityOption,
        allAudio: Boolean
    ): MyResult<DownloadRequest, DownloadError> {
        // The index is queried on IO; a null result means no download exists yet for this id.
        val existing = withContext(ioDispatcher) { statusProvider.findDownload(id) }
        // Any existing download that has not failed blocks a new one, so only a failed entry lets
        // preparation go ahead again.
        if (existing != null && existing.state != Download.STATE_FAILED) {
            Log.w(TAG, "enqueue: пропуск, уже есть id=$id state=${existing.state}")
            return MyResult.Error(DownloadError.AlreadyDownloaded)
        }

        Log.i(TAG, "enqueue: подготовка id=$id height=${option.height} allAudio=$allAudio uri=$uri")
        // Any non-cancellation exception from the factory becomes PreparationFailed, which stops
        // the caller before a row is written.
        val request = try {
            requestFactory.create(uri, id, allAudio, option.height)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a
            // preparation failure.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "enqueue: подготовка не удалась id=$id height=${option.height} uri=$uri", e)
            return MyResult.Error(DownloadError.PreparationFailed)
        }
        Log.i(TAG, "enqueue: готово id=$id streamKeys=${request.streamKeys.joinToString()}")
        return MyResult.Success(request)
    }

    suspend fun prepareEpisodeDownload(
        request: EpisodeDownloadRequest
    ): PreparedEpisodeDownload? {
        // The same id is used for the duplicate check, the row and the service request; mediaId 42
        // gives "episode:42".
        val id = "episode:${request.mediaId}"
        val downloadRequest = when (
            val prepared = prepareDownloadRequest(id, request.hlsUri, request.option, allAudio = false)
        ) {
            is MyResult.Success -> prepared.data
            is MyResult.Error -> {
                // AlreadyDownloaded is expected when a season is queued again, so only other
                // errors are logged.
                if (prepared.error != DownloadError.AlreadyDownloaded) {
                    Log.e(TAG, "batch: эпизод ${request.episodeIndex} не поставлен: ${prepared.error}")
                }
                return null
            }
        }
        val streamKeys = StreamKeysCodec.encode(downloadRequest.streamKeys)
        // Every episode row is stored as Series content with its season and episode fields;
        // createdAt is the moment of preparation.
        val entity = DownloadedContentEntity(
            id = id,
            contentType = ContentType.Series.name,
            title = request.episodeName,
            posterUrl = request.posterUrl,
            previewUrl = request.previewUrl,
            qualityLabel = request.option.label,
            height = request.option.height,
            sizeBytes = request.option.sizeBytes,
            uri = request.hlsUri,
            streamKeys = streamKeys,
            createdAt = System.currentTimeMillis(),
            seriesAlphaId = request.seriesAlphaId,
            seriesTitle = request.seriesTitle,
            seasonId = request.seasonId,
            seasonNumber = request.seasonNumber,
            rgName = request.rgName,
            mediaId = request.mediaId,
            episodeId = request.episodeId,
            episodeIndex = request.episodeIndex,
            episodeName = request.episodeName
        )
        return PreparedEpisodeDownload(downloadRequest, entity)
    }

    /** Every download with its metadata row and current state, newest first; again on each change. */
    fun observeDownloads(): Flow<List<DownloadedItem>> =
        combine(dao.observeAll(), statusProvider.snapshots) { rows, snapshot -> rows.toDownloadedItems(snapshot) }

    /**
     * Episodes are prepared three at a time, in index order, and submitted in that order whatever
     * order their preparations finish in. A failed preparation is logged and skipped.
     */
    suspend fun enqueueBatch(requests: List<EpisodeDownloadRequest>) = coroutineScope {
        // Caps the number of concurrent preparations at three.
        val semaphore = Semaphore(3)
        // Every async starts at once and waits on the semaphore. With indices 3,1,2,5,4 the list
        // becomes 1..5; episodes 1–3 prepare first, and because the awaits run in list order,
        // episode 4 is submitted after 3 even if it finishes earlier.
        val prepared = requests.sortedWith { a, b -> a.episodeIndex.compareTo(b.episodeIndex) }.map { request ->
            async {
                semaphore.acquire()
                try {
                    prepareEpisodeDownload(request)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "batch: подготовка эпизода ${request.episodeIndex} упала", e)
                    // An unexpected failure is also reported, and the null result makes the submit
                    // loop skip this episode without cancelling the others.
                    crashReporter.recordException(e)
                    null
                } finally {
                    // Releasing in finally frees the permit on success, on failure and on
                    // cancellation alike.
                    semaphore.release()
                }
            }
        }
        for (deferred in prepared) {
            // A null result means the episode was skipped during preparation.
            val result = deferred.await() ?: continue
            val submitResult = submitDownload(result.entity, result.downloadRequest)
            if (submitResult is MyResult.Error) {
                Log.e(TAG, "batch: эпизод ${result.entity.episodeIndex} не поставлен: ${submitResult.error}")
            }
        }
        Log.i(TAG, "batch: постановка завершена")
    }

    /**
     * The service removes the download, and the manager's listener its row and images. A row whose
     * download is gone already is removed here.
     */
    suspend fun removeDownload(id: String) {
        // With no download in the index, the service's listener has nothing to react to, so the
        // row and its images are deleted directly.
        if (withContext(ioDispatcher) { statusProvider.findDownload(id) } == null) {
            dao.delete(id)
            imageStore.delete(id)
            return
        }
        DownloadService.sendRemoveDownload(context, SakhCastDownloadService::class.java, id, false)
    }

    /** A failed download is added again with its own request, which queues it anew. */
    suspend fun retryDownload(id: String) {
        // If the index holds no download for this id, the call does nothing.
        val download = withContext(ioDispatcher) { statusProvider.findDownload(id) } ?: return
        DownloadService.sendAddDownload(context, SakhCastDownloadService::class.java, download.request, false)
    }

    /** Saves the poster and the preview of a row and records their paths; a failed one stays null. */
    private suspend fun DownloadImageStore.storeImages(entity: DownloadedContentEntity) {
        // Only a missing path is saved; the poster is always attempted, but the preview only when
        // it has a URL. A null result from save is written back as null, so reconcile tries again
        // later.
        val poster = entity.localPosterPath ?: save(entity.id, "poster", entity.posterUrl)
        val preview = entity.localPreviewPath ?: entity.previewUrl?.let { save(entity.id, "preview", it) }
        dao.updateLocalImagePaths(entity.id, poster, preview)
    }

    private suspend fun submitDownload(
        entity: DownloadedContentEntity,
        request: DownloadRequest
    ): MyResult<Unit, DownloadError> {
        // The row is written before the service sees the request; until the index holds the
        // download, the mappers show it as Queued.
        withContext(ioDispatcher) { dao.upsert(entity) }
        if (!startExoQueue(entity.id, request)) {
            // The service could not take the request, so the metadata row is rolled back
            withContext(ioDispatcher) { dao.delete(entity.id) }
            return MyResult.Error(DownloadError.PreparationFailed)
        }
        // Image saving does not delay the result, and a failed save leaves the download itself
        // untouched.
        scope.launch { imageStore.storeImages(entity) }
        return MyResult.Success(Unit)
    }

    /**
     * Returns false instead of throwing, so submitDownload can roll back the row.
     */
    private fun startExoQueue(id: String, request: DownloadRequest): Boolean =
        try {
            // The last argument asks for the service to be started in the foreground.
            DownloadService.sendAddDownload(
                context,
                SakhCastDownloadService::class.java,
                request,
                true
            )
            true
        } catch (e: Exception) {
            Log.e(TAG, "enqueue: не удалось запустить сервис загрузок id=$id", e)
            crashReporter.recordException(e)
            false
        }

    suspend fun getSeasonDownloadEpisodes(
        seasonId: Int,
        ql: String,
        rg: String
    ): MyResult<List<SeasonDownloadEpisode>, DataError.Network> = withContext(ioDispatcher) {
        // Declared outside the try so that handleFailure still receives the call when execute
        // throws.
        var call: Call<SeasonDownloadDTO>? = null
        val result: MyResult<SeasonDownloadDTO, DataError.Network> = try {
            call = downloadsApiService.getSeasonDownload(seasonId, ql, rg)
            val response = call.execute()
            // If no body is returned, the response is classified and reported without an
            // exception, and its error becomes the result.
            val body = response.liveBodyOrNull<SeasonDownloadDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "getSeasonDownloadEpisodes", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before the generic handler can turn it into a network
            // error.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getSeasonDownloadEpisodes", false))
        }
        when (result) {
            is MyResult.Error -> MyResult.Error(result.error)
            is MyResult.Success -> {
                val episodes = mutableListOf<SeasonDownloadEpisode>()
                // Episodes keep the order of the response's abr list.
                for (episode in result.data.abr) {
                    // The URL comes from the "default" variant, then from "hls", then from the
                    // first variant with any URL; an episode with no URL at all is left out of the
                    // list.
                    val variant = episode.variants.firstOrNull { it.type == "default" }?.url
                        ?: episode.variants.firstOrNull { it.type == "hls" }?.url
                        ?: episode.variants.firstNotNullOfOrNull { it.url }
                        ?: continue
                    val meta = episode.meta
                    // An explicit h wins; otherwise a resolution such as " 1080p " is trimmed and
                    // stripped to 1080, while "auto" or a missing value gives null.
                    val height = meta?.h ?: meta?.resolution.orEmpty().trim().removeSuffix("p").toIntOrNull()
                    episodes += SeasonDownloadEpisode(
                        mediaId = episode.mediaId,
                        sizeBytes = meta?.size ?: 0L,
                        height = height,
                        hlsUri = variant,
                        rgName = rg,
                        titleRaw = episode.title
                    )
                }
                MyResult.Success(episodes)
            }
        }
    }

    /**
     * Any non-cancellation failure is logged and reported, never rethrown, so a failed pass leaves
     * the data as it was.
     */
    suspend fun reconcile() {
        try {
            // The index ids and the rows are read once; all three passes below work on these two
            // snapshots.
            val downloadIds = withContext(ioDispatcher) { statusProvider.downloadIds() }
            val rows = dao.getAll()

            // Rows whose download no longer exists in the download index
            rows.filter { it.id !in downloadIds }.forEach { orphan ->
                Log.w(TAG, "reconcile: строка без записи в DownloadIndex — ${orphan.id}")
                // Each orphan row loses its saved images along with it.
                dao.delete(orphan.id)
                imageStore.delete(orphan.id)
            }
            // Downloads without a metadata row
            (downloadIds - rows.mapTo(mutableSetOf()) { it.id }).forEach { phantom ->
                Log.w(TAG, "reconcile: загрузка без метаданных — удаляем $phantom")
                // The service is asked to remove each such download; nothing here waits for the
                // removal to finish.
                DownloadService.sendRemoveDownload(context, SakhCastDownloadService::class.java, phantom, false)
            }
            // Only rows still backed by a download are considered; a row qualifies when its poster
            // path is missing, or when it has a preview URL but no saved preview.
            rows.filter { it.id in downloadIds }
                .filter { it.localPosterPath == null || (it.previewUrl != null && it.localPreviewPath == null) }
                .forEach { row ->
                    Log.i(TAG, "reconcile: досохраняем картинки для ${row.id}")
                    scope.launch { imageStore.storeImages(row) }
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "reconcile: ошибка сверки", e)
            crashReporter.recordException(e)
        }
    }

    suspend fun setWifiOnly(wifiOnly: Boolean) {
        // The flag is saved first, and the service then gets the matching requirement: unmetered
        // network for Wi-Fi only, any network otherwise.
        settings.dataStore.edit { it[DownloadsSettingsDataSource.WIFI_ONLY_KEY] = wifiOnly }
        val kind = if (wifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK
        DownloadService.sendSetRequirements(context, SakhCastDownloadService::class.java, Requirements(kind), false)
    }
}
