/*
 * Backs the downloads screen by turning the repository's stream of downloaded items into screen
 * state. That state holds movies and series split apart, series grouped by season and release
 * group, counts of active and paused items, and storage usage. Each list emission also rereads
 * device storage space and combines it with the byte total kept in a field. User actions arrive
 * through handleUIAction, which sends Media3 DownloadService commands, launches repository work,
 * emits navigation effects or edits the series sheet fields of the state. Every deletion goes
 * through removeAll, which refuses when any target id is among the tracker's active offline
 * playback ids.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.service.SakhCastDownloadService
import com.renbetia.feature.downloads.impl.data.storage.DownloadsStorageInfoProvider
import com.renbetia.feature.downloads.impl.data.sync.NetworkWatchProgressRefresher
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import com.renbetia.feature.downloads.impl.domain.OfflinePlaybackTracker
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.DownloadsStorageInfo
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.domain.model.StorageSpace
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsEffect
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel экрана загрузок. Наблюдает записи загрузок вместе с их статусами,
 * считает активные/приостановленные загрузки и занятое место, управляет
 * паузой, повтором и удалением загрузок.
 *
 * Плюс локальное UI-состояние meta-sheet (открытый сериал, выбранный сезон
 * и озвучка), чтобы секция не таскала mutable-состояние.
 */
@HiltViewModel
class DownloadsViewModel @Inject constructor(
    private val downloadsRepository: DownloadsRepositoryImpl,
    private val offlinePlaybackTracker: OfflinePlaybackTracker,
    private val storageInfoProvider: DownloadsStorageInfoProvider,
    private val watchProgressSyncQueue: WatchProgressSyncManager,
    private val watchProgressRefresher: NetworkWatchProgressRefresher,
) : BaseViewModel<DownloadsState, DownloadsAction, DownloadsEffect>(DownloadsState()) {

    /**
     * Holds the latest storage read so that a newer list emission can cancel an older read before
     * it writes stale storage info into state.
     */
    private var storageRefreshJob: Job? = null
    /**
     * Bytes already on disk for downloads: the downloaded bytes of Downloading items plus the
     * sizeBytes of Completed ones. It is rewritten on every list emission and read by
     * buildStorageInfo.
     */
    private var downloadsBytes: Long = 0L
    /**
     * Null until the first readStorageSpace call finishes; while it is null, buildStorageInfo
     * yields null storage info.
     */
    private var storageSpace: StorageSpace? = null
    /**
     * Combines the last storage read with downloadsBytes; e.g. a total of 64 GB, 10 GB free and 3
     * GB of downloads give DownloadsStorageInfo(64 GB, 10 GB, 3 GB).
     */
    private fun buildStorageInfo(): DownloadsStorageInfo? {
        val space = storageSpace ?: return null
        return DownloadsStorageInfo(space.totalBytes, space.freeBytes, downloadsBytes)
    }

    init {
        // The job is still null here, so the cancel does nothing. The first read starts at once so
        // storage info can appear before the downloads list has emitted, while downloadsBytes is
        // still 0.
        storageRefreshJob?.cancel()
        storageRefreshJob = viewModelScope.launch {
            storageSpace = storageInfoProvider.readStorageSpace()
            setState { copy(storageInfo = buildStorageInfo()) }
        }

        // Записи загрузок вместе с их текущими статусами: пересчёт счётчиков и storage.
        viewModelScope.launch {
            // distinctUntilChanged drops an emission equal to the previous list, so an identical
            // list recomputes nothing and triggers no storage reread.
            downloadsRepository.observeDownloads()
                .distinctUntilChanged()
                .collect { items ->
                    // Суммируем размеры complete + in-progress загрузок.
                    var active = 0
                    var paused = 0
                    var downloadedBytes = 0L
                    // Example: one Downloading item with 200 MB, one Queued, one Paused, one
                    // Completed with sizeBytes 1 GB and one Failed give active 2, paused 1 and
                    // downloadedBytes 1.2 GB. A Completed item with null size adds 0.
                    items.forEach { item ->
                        when (item.state) {
                            is ItemDownloadState.Downloading -> {
                                // `active` counts Downloading and Queued items. Completed items
                                // only add their size to the byte total.
                                active++
                                downloadedBytes += item.state.downloadedBytes
                            }
                            ItemDownloadState.Queued -> active++
                            ItemDownloadState.Paused -> paused++
                            ItemDownloadState.Completed -> downloadedBytes += item.sizeBytes ?: 0L
                            // Failed items count toward neither counter and add no bytes.
                            ItemDownloadState.Failed -> Unit
                        }
                    }
                    // Stored before the storage reread so that the relaunched job below builds
                    // storage info from this emission's total.
                    downloadsBytes = downloadedBytes

                    // isLoading turns false on the first emission, even when the list is empty;
                    // items whose content type is neither Movie nor Series appear in neither list.
                    setState {
                        copy(
                            isLoading = false,
                            movies = items.filter { it.contentType == ContentType.Movie },
                            series = items.filter { it.contentType == ContentType.Series }.toSeriesGroups(),
                            activeCount = active,
                            pausedCount = paused,
                        )
                    }

                    // Перезапрашиваем storage info — без debounce.
                    storageRefreshJob?.cancel()
                    // Cancelling first means that, after a burst of emissions, only the latest
                    // read writes to state; this may also cancel the initial read started in init.
                    storageRefreshJob = viewModelScope.launch {
                        storageSpace = storageInfoProvider.readStorageSpace()
                        setState { copy(storageInfo = buildStorageInfo()) }
                    }
                }
        }

        // Wi-Fi only toggle: репо эмитит boolean при изменении настройки.
        viewModelScope.launch {
            // The setting's value is copied straight into state. The toggle handler below only
            // writes the setting, so the switch changes when this flow emits.
            downloadsRepository.settings.wifiOnly.collect { wifiOnly ->
                _uiState.update { it.copy(wifiOnly = wifiOnly) }
            }
        }

        // Фоновая синхронизация прогресса просмотра и подтягивание свежих
        // точек продолжения из сети.
        viewModelScope.launch {
            // tryEmit does not suspend and its result is ignored, so a sync request that cannot be
            // emitted is dropped rather than waited on. The network refresh runs after it in the
            // same coroutine.
            watchProgressSyncQueue.syncRequests.tryEmit(Unit)
            watchProgressRefresher.refreshFromNetwork()
        }
    }

    /**
     * Suspending work is launched rather than awaited, and Media3 commands go out as service
     * intents. Their effect on the list therefore shows up only when observeDownloads emits again.
     */
    override fun handleUIAction(action: DownloadsAction) {
        when (action) {
            is DownloadsAction.OnItemClicked -> {
                val item = action.item
                // Only finished downloads can be played; clicks on queued, running, paused or
                // failed items are ignored.
                if (item.state !is ItemDownloadState.Completed) return
                when (item.contentType) {
                    ContentType.Movie -> {
                        // A missing movie alpha id becomes an empty string and a missing movie id
                        // becomes 0, instead of blocking navigation.
                        val screen = PlayerScreen(
                            contentType = ContentType.Movie,
                            title = item.title,
                            movieAlphaId = item.movieAlphaId.orEmpty(),
                            movieId = item.movieId ?: 0,
                            isOffline = true,
                        )
                        // The sheet is closed before the navigation effect so that no series sheet
                        // stays open behind the player.
                        if (currentState.openedSeriesAlphaId != null) closeSheet()
                        setEffect(DownloadsEffect.NavigateToPlayer(screen))
                    }
                    ContentType.Series -> {
                        // A series item without a seasonId cannot be placed in a season, so the
                        // click does nothing.
                        val seasonId = item.seasonId ?: return
                        val rgName = item.rgName.orEmpty()
                        // Скачанные эпизоды того же сезона и озвучки — для стартового индекса.
                        val seasonEpisodes = currentState.series
                            .flatMap { it.seasons }
                            .filter { it.seasonId == seasonId && it.rgName == rgName }
                            .flatMap { it.episodes }
                            .filter { it.state is ItemDownloadState.Completed }
                        // The start index is the item's position among the completed episodes of
                        // its season and release group, in the episode order set by
                        // toSeriesGroups. E.g. completed episodes 1, 3 and 4 with episode 3
                        // clicked give index 1; an item that is not found gives -1, which is
                        // raised to 0.
                        val screen = PlayerScreen(
                            contentType = ContentType.Series,
                            title = item.seriesTitle.orEmpty(),
                            seriesSeasonId = seasonId,
                            seriesEpisodeChosenIndex = seasonEpisodes
                                .indexOfFirst { it.id == item.id }
                                .coerceAtLeast(0),
                            seriesRgChosen = rgName,
                            seriesSeasonNumber = item.seasonNumber.orEmpty(),
                            seriesAlphaId = item.seriesAlphaId.orEmpty(),
                            isOffline = true,
                            offlineMediaId = item.mediaId ?: 0,
                        )
                        if (currentState.openedSeriesAlphaId != null) closeSheet()
                        setEffect(DownloadsEffect.NavigateToPlayer(screen))
                    }
                }
            }

            is DownloadsAction.OnTogglePauseClicked -> {
                val item = action.item
                when (item.state) {
                    // Paused items resume by clearing their stop reason, and Downloading or Queued
                    // items get PAUSE_STOP_REASON. Completed and Failed items are left as they
                    // are, and the service is not asked to run in the foreground.
                    ItemDownloadState.Paused -> DownloadService.sendSetStopReason(
                        /* context = */ downloadsRepository.context,
                        /* service = */ SakhCastDownloadService::class.java,
                        /* id = */ item.id,
                        /* stopReason = */ Download.STOP_REASON_NONE,
                        /* foreground = */ false,
                    )
                    is ItemDownloadState.Downloading, ItemDownloadState.Queued -> DownloadService.sendSetStopReason(
                        /* context = */ downloadsRepository.context,
                        /* service = */ SakhCastDownloadService::class.java,
                        /* id = */ item.id,
                        /* stopReason = */ PAUSE_STOP_REASON,
                        /* foreground = */ false,
                    )
                    else -> Unit
                }
            }

            is DownloadsAction.OnRetryClicked -> {
                val id = action.item.id
                // Launched in the repository's scope rather than viewModelScope, so clearing this
                // ViewModel does not cancel the retry through viewModelScope.
                downloadsRepository.scope.launch { downloadsRepository.retryDownload(id) }
            }

            is DownloadsAction.OnRemoveClicked -> removeAll(listOf(action.item.id))

            is DownloadsAction.OnRemoveSeriesClicked -> {
                // If no group matches, ids is empty and removeAll returns true without deleting
                // anything, so an open sheet for that id still closes. The sheet stays open when
                // removal is blocked.
                val seriesGroup = currentState.series.firstOrNull { it.seriesAlphaId == action.seriesAlphaId }
                val ids = seriesGroup?.seasons.orEmpty().flatMap { it.episodes }.map { it.id }
                if (removeAll(ids) && currentState.openedSeriesAlphaId == action.seriesAlphaId) closeSheet()
            }

            is DownloadsAction.OnRemoveSeasonClicked -> removeAll(
                currentState.series
                    .flatMap { it.seasons }
                    .filter { it.seasonId == action.seasonId }
                    .flatMap { it.episodes }
                    .map { it.id },
            )

            is DownloadsAction.OnWifiOnlyChanged ->
                viewModelScope.launch { downloadsRepository.setWifiOnly(action.enabled) }

            // Uses the service's global pause intent, which leaves per-item stop reasons as they
            // are.
            DownloadsAction.OnPauseAllClicked -> {
                val context = downloadsRepository.context
                context.startService(
                    DownloadService.buildPauseDownloadsIntent(
                        context,
                        SakhCastDownloadService::class.java,
                        /* foreground = */ false,
                    ),
                )
            }

            // The resume intent clears only the global pause. Items paused one by one keep their
            // stop reason, so a second command with a null id sets STOP_REASON_NONE on every
            // download.
            DownloadsAction.OnResumeAllClicked -> {
                val context = downloadsRepository.context
                context.startService(
                    DownloadService.buildResumeDownloadsIntent(
                        context,
                        SakhCastDownloadService::class.java,
                        /* foreground = */ false,
                    ),
                )
                // Сбрасываем stop reason у всех загрузок.
                DownloadService.sendSetStopReason(
                    /* context = */ context,
                    /* service = */ SakhCastDownloadService::class.java,
                    /* id = */ null,
                    /* stopReason = */ Download.STOP_REASON_NONE,
                    /* foreground = */ false,
                )
            }

            is DownloadsAction.OnSeriesClicked -> {
                val seriesAlphaId = action.seriesAlphaId
                // Unknown series ids are ignored. Otherwise the sheet opens on the first season in
                // number order, with that season's release group.
                val group = currentState.series.firstOrNull { it.seriesAlphaId == seriesAlphaId } ?: return
                val firstSeason = group.seasons.firstOrNull()
                if (firstSeason != null) {
                    _uiState.update {
                        it.copy(
                            openedSeriesAlphaId = seriesAlphaId,
                            sheetSeasonId = firstSeason.seasonId,
                            sheetRgName = firstSeason.rgName,
                        )
                    }
                }
            }

            DownloadsAction.OnSheetDismissed -> closeSheet()

            is DownloadsAction.OnSheetSeasonSelected -> {
                val seasonId = action.seasonId
                // Without an opened series the selection is ignored.
                val series = currentState.openedSeries ?: return
                val seasons = series.seasons.filter { it.seasonId == seasonId }
                val rgName = currentState.sheetRgName
                // The current release group is kept if the chosen season has it; otherwise the
                // season's first group is used, and a season with no groups leaves state
                // unchanged. E.g. current "A" with season groups "B" and "A" keeps "A", while a
                // season with only "B" switches to "B".
                val pickRg = if (rgName != null && rgName in seasons.map { it.rgName }) {
                    rgName
                } else {
                    seasons.firstOrNull()?.rgName ?: return
                }
                _uiState.update {
                    it.copy(
                        sheetSeasonId = seasonId,
                        sheetRgName = pickRg,
                    )
                }
            }

            is DownloadsAction.OnSheetRgSelected -> {
                // The release group is stored as given, without being checked against the selected
                // season.
                _uiState.update { it.copy(sheetRgName = action.rgName) }
            }
        }
    }

    /**
     * Clears all three sheet fields together so that no season or release group outlives the
     * opened series.
     */
    private fun closeSheet() {
        _uiState.update {
            it.copy(
                openedSeriesAlphaId = null,
                sheetSeasonId = null,
                sheetRgName = null,
            )
        }
    }

    /**
     * Returns false and deletes nothing when any id is being played offline, even if the other ids
     * are free. Otherwise it launches one removal per id in the repository scope and returns true,
     * which also holds for an empty list.
     */
    private fun removeAll(ids: List<String>): Boolean {
        // Non-destructive guard: refuse to delete items the user/app is
        // actively playing offline (no force-delete escape hatch).
        val activeIds = offlinePlaybackTracker.activeDownloadIds.value
        if (ids.any { it in activeIds }) {
            SnackbarEvent.sendEvent(R.string.downloads_delete_blocked_playing)
            return false
        }
        // Each removal runs as its own coroutine, so the removals may finish in any order.
        ids.forEach { id ->
            downloadsRepository.scope.launch { downloadsRepository.removeDownload(id) }
        }
        return true
    }

    /**
     * A series card per series; within it a group per season and release group, seasons in
     * number order, episodes in index order.
     */
    private fun List<DownloadedItem>.toSeriesGroups(): List<SeriesDownloadsGroup> =
        groupBy { it.seriesAlphaId.orEmpty() }.map { (seriesAlphaId, episodes) ->
            SeriesDownloadsGroup(
                seriesAlphaId = seriesAlphaId,
                seriesTitle = episodes.first().seriesTitle.orEmpty(),
                posterUrl = episodes.first().posterUrl,
                seasons = episodes.groupBy { (it.seasonId ?: 0) to it.rgName.orEmpty() }
                    .map { (key, items) ->
                        SeasonDownloadsGroup(
                            seasonId = key.first,
                            seasonNumber = items.first().seasonNumber.orEmpty(),
                            rgName = key.second,
                            episodes = items.sortedBy { it.episodeIndex?.toIntOrNull() ?: Int.MAX_VALUE },
                        )
                    }
                    .sortedBy { it.seasonNumber.toIntOrNull() ?: Int.MAX_VALUE },
            )
        }

    private data class SheetSelection(
        val seriesAlphaId: String,
        val seasonId: Int,
        val rgName: String,
    )

    /**
     * The value is non-zero, which Media3 treats as a stopped download; setting STOP_REASON_NONE
     * clears it.
     */
    private companion object {
        // Stop reason, которым приостанавливается отдельная загрузка.
        const val PAUSE_STOP_REASON = 1
    }
}
