package com.renbetia.feature.downloads.impl.data.media

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Строит [DownloadRequest] для HLS (.m3u8): создаёт MediaItem по URI,
 * готовит [DownloadHelper] и собирает [DownloadRequest] с выбранными треками.
 *
 * @param httpDataSourceFactory фабрика HTTP-датасорсов для загрузки плейлиста.
 */
class HlsDownloadRequestFactory @Inject constructor(
  @ApplicationContext private val context: Context,
  private val httpDataSourceFactory: DataSource.Factory,
) {
  /**
   * Подготовить и собрать [DownloadRequest].
   *
   * @param hlsUri master-playlist uri.
   * @param downloadId id загрузки.
   * @param allAudioTracks true — добавить overrides для всех аудио-групп.
   *   false — без дополнительных overrides.
   * @param height если задан — ограничивает максимальную высоту видео.
   *   null — без ограничения.
   */
  suspend fun create(
    hlsUri: String,
    downloadId: String,
    allAudioTracks: Boolean,
    height: Int?,
  ): DownloadRequest = withContext(Dispatchers.Main.immediate) {
    // DownloadHelper and its track selector take calls on the main thread only, whatever thread
    // the download is queued from.
    val mediaItem =
      MediaItem.Builder()
        .setMediaId("")
        .setUri(Uri.parse(hlsUri))
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .build()

    val parameters =
      DefaultTrackSelector.Parameters.DEFAULT.buildUpon().apply {
        // Самое высокое качество, которое поддерживает устройство.
        setForceHighestSupportedBitrate(true)
        // Отключаем дорожки метаданных.
        setTrackTypeDisabled(C.TRACK_TYPE_METADATA, true)
        // Ограничиваем высоту видео заданным значением.
        if (height != null) {
          // Only height is capped and width stays open, e.g. height 720 keeps 1280x720 but
          // excludes 1920x1080.
          setMaxVideoSize(Int.MAX_VALUE, height)
        }
      }.build()

    val downloadHelper =
      DownloadHelper.forMediaItem(
        context,
        mediaItem,
        DefaultRenderersFactory(context),
        httpDataSourceFactory,
      )

    try {
      // Ждём подготовки helper-а; при отмене корутины helper освобождается.
      val prepared = prepareSuspend(downloadHelper)

      if (!prepared) {
        Log.w("SakhDownloads", "prepare: track info недоступна, качаем как есть uri=$hlsUri")
        // No track selection was made here, so the request is built without stream keys and
        // downloads the playlist as is.
        return@withContext DownloadRequest.Builder(downloadId, Uri.parse(hlsUri))
          .setMimeType(MimeTypes.APPLICATION_M3U8)
          .setData(hlsUri.toByteArray())
          .build()
      }

      // С allAudioTracks добавляем override для каждой аудиогруппы каждого period-а.
      val audioOverrides = if (allAudioTracks) allAudioOverrides(downloadHelper) else emptyList()

      // Сборка запроса может упасть с `IndexOutOfBoundsException` — тогда
      // повторяем с отключёнными текстовыми дорожками.
      try {
        buildRequest(downloadHelper, downloadId, hlsUri, parameters, audioOverrides)
      } catch (e: IndexOutOfBoundsException) {
        // The retry reuses the same audio overrides and only adds the text-track switch-off.
        Log.w("SakhDownloads", "getDownloadRequest: retry без текстовых дорожек uri=$hlsUri", e)
        val retryParameters =
          parameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
        buildRequest(downloadHelper, downloadId, hlsUri, retryParameters, audioOverrides)
      }
    } finally {
      // This release runs on every return and on any exception from preparing or building.
      downloadHelper.release()
    }
  }

  companion object {
    /**
     * Обёртка над [DownloadHelper.prepare] в `suspendCancellableCoroutine`.
     *
     * @return false если prepare завершился ошибкой
     */
    private suspend fun prepareSuspend(downloadHelper: DownloadHelper): Boolean =
      suspendCancellableCoroutine { cont ->
        downloadHelper.prepare(
          object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
              // Without track info, and after a failed prepare, this resumes with false rather
              // than throwing, so create falls back to a request without track selection.
              cont.resume(tracksInfoAvailable)
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
              Log.w("SakhDownloads", "prepare: track info err", e)
              cont.resume(false)
            }
          }
        )
        // При отмене корутины освобождаем helper.
        cont.invokeOnCancellation { downloadHelper.release() }
      }

    /**
     * Построить [DownloadRequest] с заданными overrides.
     */
    private fun buildRequest(
      downloadHelper: DownloadHelper,
      downloadId: String,
      hlsUri: String,
      trackSelectorParameters: DefaultTrackSelector.Parameters,
      audioTrackGroupIndices: List<List<TrackSelectionOverride>>,
    ): DownloadRequest {
      // Each period is cleared before selecting, so on the retry with text tracks disabled,
      // selections left by the failed attempt do not pile up on top of the new ones.
      for (periodIndex in 0 until downloadHelper.periodCount) {
        // Сбрасываем выбор на период, чтобы заново выбрать треки с новыми parameters.
        downloadHelper.clearTrackSelections(periodIndex)

        // Добавляем audio-overrides текущего period-а, если они есть.
        val overridesForPeriod = audioTrackGroupIndices.getOrNull(periodIndex)
        val effectiveParameters =
          if (overridesForPeriod.isNullOrEmpty()) {
            trackSelectorParameters
          } else {
            trackSelectorParameters.buildUpon()
              .apply { overridesForPeriod.forEach { addOverride(it) } }
              .build()
          }

        // Прогоняем выбор per period — каждый override применяется независимо.
        downloadHelper.addTrackSelection(periodIndex, effectiveParameters)
      }

      // The URI string is stored as UTF-8 bytes in the request data.
      return downloadHelper.getDownloadRequest(downloadId, hlsUri.toByteArray())
    }
  }

  /**
   * Для каждой аудиогруппы каждого period-а выбрать лучший трек:
   * сначала AAC, затем с большим числом каналов, при равенстве — первый.
   *
   * Требует, чтобы `prepare()` уже успешно отработал — иначе внутренние assert-ы кинут.
   */
  private fun allAudioOverrides(
    downloadHelper: DownloadHelper,
  ): ArrayList<List<TrackSelectionOverride>> {
    val periodCount = downloadHelper.periodCount
    // The list index equals the period index, which buildRequest relies on when it looks up
    // overrides with getOrNull.
    val result = ArrayList<List<TrackSelectionOverride>>(periodCount)
    for (periodIndex in 0 until periodCount) {
      // Берём группы треков period-а и оставляем только аудио.
      val audioGroups =
        downloadHelper.getTracks(periodIndex).groups.filter { it.type == C.TRACK_TYPE_AUDIO }
      Log.i(
        "SakhDownloads",
        "prepare: аудиодорожки period=$periodIndex count=${audioGroups.size} " +
          "[${audioGroups.joinToString { group -> "${group.length} тр., ${group.getTrackFormat(0).language ?: "null"}" } }]",
      )
      val periodOverrides = ArrayList<TrackSelectionOverride>(audioGroups.size)
      for (trackGroup in audioGroups) {
        val supportedTrackIndices = (0 until trackGroup.length).filter { trackGroup.isTrackSupported(it) }
        // If no track in the group is supported, all of its tracks stay candidates, so the group
        // still gets an override.
        val supportedTracks =
          if (supportedTrackIndices.isEmpty()) (0 until trackGroup.length).toList() else supportedTrackIndices
        // false sorts before true, so any AAC track beats any non-AAC one, and channel count only
        // decides among tracks of the same codec. maxWith keeps the earlier index on a tie, e.g.
        // two AAC 6-channel tracks at indices 1 and 3 give 1.
        val bestIdx =
          supportedTracks.maxWith(
            compareBy<Int>(
              { trackGroup.getTrackFormat(it).sampleMimeType == MimeTypes.AUDIO_AAC },
              { trackGroup.getTrackFormat(it).channelCount },
            )
          )
        periodOverrides.add(TrackSelectionOverride(trackGroup.mediaTrackGroup, bestIdx))
      }
      result.add(periodOverrides)
    }
    return result
  }
}
