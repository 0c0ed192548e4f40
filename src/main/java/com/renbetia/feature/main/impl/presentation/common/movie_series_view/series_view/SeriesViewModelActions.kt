/*
 * Extension functions that carry out the series view model's actions: each reads the current
 * state, calls a repository or store, then writes the outcome back through setState, or emits an
 * effect through setEffect. A failed request goes to onError and mostly leaves the state as it
 * was. The download panel functions write only while the panel still shows the season (and release
 * group) they loaded for, so a late response is dropped. One season's panel episodes are kept in
 * panelSeasonEpisodes as a season-id pair and reused while that season is asked for again.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.toItemStatesByMediaId
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.domain.model.ReleaseGroupOption
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.domain.model.FavoritesResponse
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.domain.model.UserFavoriteInSeries
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelEpisode
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelReleaseGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The functions below call this again after each suspending step instead of keeping an earlier
 * copy, since the state may have changed meanwhile.
 */
internal fun SeriesViewModel.getCurrentState(): SeriesState = currentState

/** The download states of the season's episodes by media id, again on each change. */
internal fun SeriesViewModel.observeSeasonDownloadStates(seasonId: Int): Flow<Map<Int, ItemDownloadState>> =
    combine(offlineContentRepository.dao.observeAll(), offlineContentRepository.snapshots) { rows, snapshot ->
        rows.filter { it.seasonId == seasonId }.toItemStatesByMediaId(snapshot)
    }

/**
 * Only a visible refresh sets isRefreshing before the reload; a silent one goes straight to
 * getFullSeries.
 */
internal suspend fun SeriesViewModel.refresh(showIndicator: Boolean) {
    if (showIndicator) setState { copy(isRefreshing = true) }
    getFullSeries(isRefresh = true)
}

/** Subscribes to the chosen voices, or to all of them while "all voices" is on. */
internal suspend fun SeriesViewModel.subscribeVoices() {
    // With all voices on, every voice is first marked chosen, so the saved subscription covers the
    // whole list; mapValues keeps the keys in their order.
    if (getCurrentState().voices.isSubscribeToAllVoices) {
        setState { copy(voices = voices.copy(voicesMap = voices.voicesMap.mapValues { true })) }
    }
    // Runs whether or not all voices are on.
    saveVoiceSubscription()
}

/** The user's collections for the add-to-collection dialog, which opens once they are loaded. */
internal suspend fun SeriesViewModel.addToCollection() {
    loadCollections()
    // loadCollections clears the loading flag only on failure.
    if (getCurrentState().isCollectionsLoading) {
        // The dialog opens only while the flag is still set, that is after loadCollections
        // succeeded; on failure the flag is already false and the dialog stays closed.
        setState { copy(isCollectionsLoading = false, isCollectionsDialogVisible = true) }
    }
}

/** Puts the series in favorites under [kind] (its notify and voices kept), or takes it out ("delete"). */
internal suspend fun SeriesViewModel.setFavorite(kind: String) {
    // Without a loaded series nothing is sent and the state is untouched.
    val series = getCurrentState().series ?: return
    val favorite = series.userFavoriteInSeries
    // The exact string "delete" removes the favorite; any other value is sent as the new kind.
    val result = if (kind == "delete") {
        sakhCastRepository.deleteSeriesFavorite(series.id)
    } else {
        // A series not yet in favorites sends notify 1 and no voices; entries of the stored voices
        // that are not Int are dropped.
        val voices = favorite?.voices.orEmpty().filterIsInstance<Int>()
        sakhCastRepository.addSeriesFavorite(series.id, FavoritesRequest(kind, favorite?.notify ?: 1, voices))
    }
    when (result) {
        is MyResult.Error -> onError(result.error)
        is MyResult.Success -> {
            // Any success payload that is not a FavoritesResponse leaves saved null, and the state
            // then shows the series out of favorites, with no selected type and notify off.
            val saved = (result.data as? FavoritesResponse)
                ?.let { UserFavoriteInSeries(it.id, it.kind, it.notify, it.voices) }
            setState {
                copy(
                    series = this.series?.copy(userFavoriteInSeries = saved),
                    isFavorite = saved != null,
                    selectedFavType = SeriesViewModel.mapFavType(saved?.kind),
                    voices = voices.copy(isNotify = saved?.notify == 1),
                )
            }
            // The card favorites store is updated only on success, with a null kind when saved is
            // null.
            cardFavoritesStore.setSeriesKind(series.id, saved?.kind)
        }
    }
}

/** The episode in the release group chosen from its list goes to the player. */
internal fun SeriesViewModel.selectRg(episode: EpisodePlayer, rgName: String, seasonNumber: String) {
    // An episode index that is not a number falls back to 0, and a missing series name to an empty
    // title.
    setEffect(
        SeriesEffect.NavigateToPlayer(
            title = getCurrentState().series?.name ?: "",
            position = 0,
            seriesSeasonId = getCurrentState().currentSeasonId,
            seriesEpisodeChosenIndex = episode.index.toIntOrNull() ?: 0,
            seriesRgChosen = rgName,
            seriesSeasonNumber = seasonNumber,
            seriesAlphaId = seriesTvShow(),
        ),
    )
}

/**
 * Flips one voice: a missing or unchosen voice becomes chosen and a chosen one unchosen, because
 * get returns null for a missing key. The filtered map is rebuilt from the new choice but keeps
 * only the keys it already showed, and any toggle enables the send button.
 */
internal fun SeriesViewModel.toggleVoice(voice: String) {
    setState {
        // The copy into a new LinkedHashMap keeps the voice order and leaves the map held by the
        // old state unchanged.
        val chosen = LinkedHashMap(voices.voicesMap).apply { put(voice, get(voice) != true) }
        copy(
            voices = voices.copy(
                voicesMap = chosen,
                filteredVoicesMap = chosen.filterKeys { it in voices.filteredVoicesMap },
                isSendRequestButtonEnabled = true,
            ),
        )
    }
}

/**
 * The voices list with the ones the user subscribed to (the favorite's voices are their numbers
 * in that list, from 1), and those the search words [rgs] match. The favorite's voices (numbers)
 * rebuild the choice; search words keep it.
 */
internal suspend fun SeriesViewModel.loadVoices(rgs: List<*>, isFiltering: Boolean) {
    // A failed or non-success voices request returns early and leaves the state as it is.
    val names = ((sakhCastRepository as SakhCastRepositoryImpl).getVoices() as? MyResult.Success)?.data?.items ?: return
    // Entries of rgs that are not strings are ignored, and an empty list means no search.
    val words = rgs.filterIsInstance<String>()
    val favorite = getCurrentState().series?.userFavoriteInSeries
    // With search words and an existing choice, the current choice is kept. Otherwise it is
    // rebuilt in the server's order. Example: names [A, B, C] and favorite voices [2] give
    // {A=false, B=true, C=false}.
    val chosen = getCurrentState().voices.voicesMap.takeIf { words.isNotEmpty() && it.isNotEmpty() }
        ?: LinkedHashMap(names.withIndex().associate { (i, name) -> name to (favorite?.voices?.contains(i + 1) == true) })
    // A voice passes when its name contains every trimmed word, ignoring case; with no words every
    // voice passes. Example: words ["ru", " dub "] keep "RuDub".
    val filtered = chosen.filterKeys { name -> words.all { name.contains(it.trim(), ignoreCase = true) } }
    // The filtered list changes only when isFiltering. Notify and the all-voices flag are reset
    // from the favorite and the choice only when there are no search words. All-voices needs a
    // non-empty choice with every voice on.
    setState {
        copy(
            voices = voices.copy(
                voicesMap = chosen,
                filteredVoicesMap = if (isFiltering) filtered else voices.filteredVoicesMap,
                isNotify = if (words.isEmpty()) favorite?.notify == 1 else voices.isNotify,
                isSubscribeToAllVoices = if (words.isEmpty()) chosen.isNotEmpty() && chosen.values.all { it } else voices.isSubscribeToAllVoices,
            ),
        )
    }
}

/** The season's qualities and release groups for the download panel, with the space free for them. */
internal suspend fun SeriesViewModel.loadSeasonDownload(seasonId: Int) {
    // Free space is read before the request and is used only if the request succeeds.
    val free = loadFreeSpace()
    when (val result = loadDownloads(seasonId)) {
        is MyResult.Error -> {
            onError(result.error)
            // On failure only the spinner of a panel still showing this season is stopped; a panel
            // of another season, or no panel, is left as is.
            setState { copy(downloadPanel = downloadPanel?.let { if (it.seasonId == seasonId) it.copy(infoLoading = false) else it }) }
        }
        is MyResult.Success -> setState {
            // A response for a season the panel no longer shows returns the state unchanged;
            // qualities and release groups of any other type are dropped by filterIsInstance.
            val panel = downloadPanel?.takeIf { it.seasonId == seasonId } ?: return@setState this
            copy(
                downloadPanel = panel.copy(
                    seriesTitle = series?.name.orEmpty(),
                    infoLoading = false,
                    availableRgs = result.data.releaseGroups.filterIsInstance<ReleaseGroupOption>()
                        .map { PanelReleaseGroup(it.name, it.displayName, it.ad) },
                    qualityOptions = result.data.qualities.filterIsInstance<DownloadQualityOption>(),
                    freeSpaceBytes = free,
                ),
            )
        }
    }
}

/** The season's episodes in the chosen release group and quality, with what each needs to download. */
internal suspend fun SeriesViewModel.loadDownloadEpisodes(seasonId: Int, quality: DownloadQualityOption, rgName: String) {
    // Downloads are requested before the episode list. A failure of either goes to onError, and
    // the panel then lists no episodes.
    val downloads = downloadsRepository.getSeasonDownloadEpisodes(seasonId, quality.label, rgName)
    // The cached episodes are reused only when the pair holds this season; otherwise they are
    // fetched and cached. A failed fetch is not cached, so it is tried again next time. Each
    // episode becomes one PanelEpisode per release group, keyed by that group's id as the media
    // id.
    val episodes = panelSeasonEpisodes?.takeIf { it.first == seasonId }?.second
        ?: when (val result = fetchSeasonEpisodes(seasonId)) {
            is MyResult.Error -> {
                onError(result.error)
                emptyList<PanelEpisode>()
            }
            is MyResult.Success -> result.data.flatMap { episode ->
                episode.rgs.map { rg ->
                    PanelEpisode(rg.id, episode.id, episode.index, episode.name, episode.previewAlt + "webp", rg.rg, rg.runame, "", null, 0L)
                }
            }.also { panelSeasonEpisodes = seasonId to it }
        }
    if (downloads is MyResult.Error) onError(downloads.error)
    // Downloads are kept in their own order, and only those whose media id matches a panel episode
    // stay, each filled with its HLS URI, height and size.
    val panelEpisodes = (downloads as? MyResult.Success)?.data.orEmpty().mapNotNull { download ->
        episodes.firstOrNull { it.mediaId == download.mediaId }
            ?.copy(hlsUri = download.hlsUri, height = download.height, sizeBytes = download.sizeBytes)
    }
    setState {
        // Writes only while the panel still shows this season and release group, and resets
        // selectedMediaIds to empty.
        val panel = downloadPanel?.takeIf { it.seasonId == seasonId && it.selectedRg == rgName } ?: return@setState this
        copy(downloadPanel = panel.copy(episodes = panelEpisodes, episodesLoading = false, episodesLoaded = true, selectedMediaIds = emptySet()))
    }
}

/** The next season's first episode, in the voice the user last watched, as the one to watch next. */
internal suspend fun SeriesViewModel.loadNextSeason(season: Season, userLastMediaId: Int?, preferredRg: String?) {
    // A failed fetch leaves nextEpisodeToWatch unchanged.
    val episodes = (fetchSeasonEpisodes(season.id) as? MyResult.Success)?.data ?: return
    // Takes the first episode in which no release group has the user's last media id, so with a
    // null id the first episode is taken. Example: if the last media sits in episode 1, episode 2
    // is taken. If no episode qualifies, nothing changes.
    val first = episodes.firstOrNull { episode -> episode.rgs.none { it.id == userLastMediaId } } ?: return
    // A null preferred release group is passed as an empty string.
    setState { copy(nextEpisodeToWatch = SeriesViewModel.toNextEpisodeToWatch(first, season.id, season.index, preferredRg.orEmpty())) }
}
