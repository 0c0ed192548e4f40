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
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao_Impl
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
import com.renbetia.feature.downloads.impl.domain.model.EpisodeDownloadRequest
import com.renbetia.feature.downloads.impl.domain.model.SeasonDownloadEpisode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call

import java.util.concurrent.CancellationException

private const val TAG = "SakhDownloads"

internal class DownloadsRepositoryImpl(
    private val context: Context,
    private val dao: DownloadedContentDao_Impl,
    private val statusProvider: DownloadStatusProvider,
    private val requestFactory: HlsDownloadRequestFactory,
    private val settings: DownloadsSettingsDataSource,
    private val downloadsApiService: DownloadsApiService,
    private val imageStore: DownloadImageStore,
    private val storageInfoProvider: DownloadsStorageInfoProvider,
    private val crashReporter: FirebaseCrashReporter
) {
    private val ioDispatcher = Dispatchers.IO

    /**
     * SupervisorJob keeps one failed image-saving child from cancelling the others or the scope
     * itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Reconciliation starts with the repository and runs on IO, so construction does not wait
        // for the index or database.
        scope.launch { reconcile() }
    }

    /**
     * Pairs the request with its metadata row, so both can be submitted later without being
     * prepared again.
     */
    class PreparedEpisodeDownload(
        val downloadRequest: DownloadRequest,
        val entity: DownloadedContentEntity
    )

    /**
     * toEntity gets the encoded stream keys, so the stored row records exactly which tracks the
     * request selected.
     */
    suspend fun enqueue(
        id: String,
        uri: String,
        option: DownloadQualityOption,
        allAudio: Boolean,
        toEntity: (streamKeys: String) -> DownloadedContentEntity
    ): MyResult<Unit, DownloadError> {
        val request = when (val prepared = prepareDownloadRequest(id, uri, option, allAudio)) {
            is MyResult.Success -> prepared.data
            is MyResult.Error -> return MyResult.Error(prepared.error)
        }

        val entity = toEntity(StreamKeysCodec.encode(request.streamKeys))
        return submitDownload(entity, request)
    }

    suspend fun getFreeSpaceBytes(): Long = withContext(ioDispatcher) {
        storageInfoProvider.readStorageSpace().freeBytes
    }

    private suspend fun prepareDownloadRequest(
        id: String,
        uri: String,
        option: DownloadQualityOption,
        allAudio: Boolean
    ): MyResult<DownloadRequest, DownloadError> {
        val existing = withContext(ioDispatcher) { statusProvider.findDownload(id) }
        // Only a failed download may be queued again. Any other state in the index, queued or
        // finished, counts as already present.
        if (existing != null && existing.state != Download.STATE_FAILED) {
            Log.w(TAG, "enqueue: пропуск, уже есть id=$id state=${existing.state}")
            return MyResult.Error(DownloadError.AlreadyDownloaded)
        }

        Log.i(TAG, "enqueue: подготовка id=$id height=${option.height} allAudio=$allAudio uri=$uri")
        val request = try {
            requestFactory.create(uri, id, option.height, allAudio)
        } catch (e: CancellationException) {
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
        // Episode ids carry a prefix, so media 42 is stored and looked up as "episode:42".
        val id = "episode:${request.mediaId}"
        val downloadRequest = when (
            val prepared = prepareDownloadRequest(id, request.hlsUri, request.option, allAudio = false)
        ) {
            is MyResult.Success -> prepared.data
            is MyResult.Error -> {
                // AlreadyDownloaded is expected when a batch repeats episodes, so it is skipped
                // quietly. Any null result means the episode is left out.
                if (prepared.error != DownloadError.AlreadyDownloaded) {
                    Log.e(TAG, "batch: эпизод ${request.episodeIndex} не поставлен: ${prepared.error}")
                }
                return null
            }
        }
        val streamKeys = StreamKeysCodec.encode(downloadRequest.streamKeys)
        val entity = DownloadedContentEntity(
            id = id,
            contentType = ContentType.Series.name,
            title = request.episodeName,
            posterUrl = request.posterUrl,
            previewUrl = request.previewUrl,
            qualityLabel = request.option.label,
            quality = request.option.height,
            sizeBytes = request.option.sizeBytes,
            hlsUrl = request.hlsUri,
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

    private suspend fun submitDownload(
        entity: DownloadedContentEntity,
        request: DownloadRequest
    ): MyResult<Unit, DownloadError> {
        // The row is written before the service gets the request. Otherwise reconcile could see a
        // download with no metadata and remove it.
        withContext(ioDispatcher) { dao.upsert(entity) }
        if (!startExoQueue(entity.id, request)) {
            // The service could not take the request, so the metadata row is rolled back
            withContext(ioDispatcher) { dao.delete(entity.id) }
            return MyResult.Error(DownloadError.PreparationFailed)
        }
        // Images are saved in the background, and a failure there does not change the result.
        // Reconcile saves them later if they are still missing.
        scope.launch { imageStore.storeImages(entity) }
        return MyResult.Success(Unit)
    }

    private fun startExoQueue(id: String, request: DownloadRequest): Boolean =
        try {
            // The final true starts the service in the foreground. Any exception here makes the
            // caller roll back the row.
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
        // Declared outside try so handleFailure can still inspect the call when execute throws.
        var call: Call<SeasonDownloadDTO>? = null
        val result: MyResult<SeasonDownloadDTO, DataError.Network> = try {
            call = downloadsApiService.getSeasonDownload(seasonId, ql, rg)
            val response = call.execute()
            val body = response.liveBodyOrNull()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "getSeasonDownloadEpisodes", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation must propagate and is not turned into a network error.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getSeasonDownloadEpisodes", false))
        }
        when (result) {
            is MyResult.Error -> MyResult.Error(result.error)
            is MyResult.Success -> {
                val episodes = mutableListOf<SeasonDownloadEpisode>()
                // Stream choice: a "default" variant first, then "hls", then any variant with a
                // URL. An episode with no URL at all is skipped.
                for (episode in result.data.abr) {
                    val variant = episode.variants.firstOrNull { it.type == "default" }?.url
                        ?: episode.variants.firstOrNull { it.type == "hls" }?.url
                        ?: episode.variants.firstNotNullOfOrNull { it.url }
                        ?: continue
                    val meta = episode.meta
                    // Explicit h wins. Otherwise a resolution such as " 720p " gives 720, and
                    // anything unparsable gives null.
                    val height = meta?.h ?: meta?.resolution.orEmpty().trim().removeSuffix("p").toIntOrNull()
                    // Text inside the last [...] of the title, if any
                    val qualityHint = if ('[' in episode.title) {
                        // For example, "Episode 3 [1080p HDR]" gives "1080p HDR". If no ']'
                        // follows the last '[', all text after it is taken.
                        episode.title.substringAfterLast('[').substringBefore(']').trim()
                    } else {
                        ""
                    }
                    episodes += SeasonDownloadEpisode(
                        mediaId = episode.mediaId,
                        sizeBytes = meta?.size ?: 0L,
                        knownHeight = height,
                        hlsUri = variant,
                        qualityHint = qualityHint,
                        name = episode.title
                    )
                }
                MyResult.Success(episodes)
            }
        }
    }

    /**
     * Aligns the metadata table with the download index. Errors other than cancellation are logged
     * and reported, never thrown.
     */
    suspend fun reconcile() {
        try {
            val downloadIds = withContext(ioDispatcher) { statusProvider.downloadIds() }
            val rows = dao.getAll()

            // Rows whose download no longer exists in the download index
            rows.filter { it.id !in downloadIds }.forEach { orphan ->
                Log.w(TAG, "reconcile: строка без записи в DownloadIndex — ${orphan.id}")
                // An orphan's saved images go with its row.
                dao.delete(orphan.id)
                imageStore.delete(orphan.id)
            }
            // Downloads without a metadata row
            (downloadIds - rows.mapTo(mutableSetOf()) { it.id }).forEach { phantom ->
                Log.w(TAG, "reconcile: загрузка без метаданных — удаляем $phantom")
                context.startService(
                    DownloadService.getIntent(
                        context,
                        SakhCastDownloadService::class.java,
                        DownloadService.ACTION_REMOVE_DOWNLOAD,
                        false
                    ).putExtra(DownloadService.KEY_CONTENT_ID, phantom)
                )
            }
            // Only rows with a live download: the poster was never saved, or a preview URL exists
            // but its file is missing.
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
        // The setting is saved first, then pushed to the running service. Unmetered means Wi-Fi
        // only, and otherwise any network is allowed.
        settings.dataStore.edit { it.updateWifiOnly(wifiOnly) }
        val kind = if (wifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK
        context.startService(
            DownloadService.getIntent(
                context,
                SakhCastDownloadService::class.java,
                DownloadService.ACTION_SET_REQUIREMENTS,
                false
            ).putExtra(DownloadService.KEY_REQUIREMENTS, Requirements(kind))
        )
    }
}
