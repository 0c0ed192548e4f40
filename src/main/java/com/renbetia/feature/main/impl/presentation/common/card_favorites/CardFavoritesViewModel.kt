/*
 * Runs the favorites menu on large cards. handleUIAction sends each action to the repository, and
 * a successful reply updates the shared CardFavoritesStore. The view model's state only mirrors
 * store.marks, so every change reaches the UI through the store. Series favorites are refreshed in
 * bulk, and a series' kind is fetched when its menu is opened.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesAction
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesEffect
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Контроллер плашки «избранное» на больших карточках.
 *
 * Состояние отметок берётся из общего [CardFavoritesStore].
 */
@HiltViewModel
class CardFavoritesViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository,
    private val store: CardFavoritesStore,
) : BaseViewModel<CardFavoritesState, CardFavoritesAction, CardFavoritesEffect>(
    CardFavoritesState(CardFavoritesMarks()),
) {

    /**
     * Handle of the running bulk series refresh; while it is active, refreshSeries returns at
     * once.
     */
    private var seriesJob: Job? = null
    /**
     * Time of the last successful bulk load, from elapsedRealtime; it stays null until a load
     * succeeds, so a failed load can be retried at once.
     */
    private var seriesLoadedAt: Long? = null
    /**
     * Ids of series whose kind has already been requested; ids are never removed, so this instance
     * never sends a second request for the same id, even after a failure.
     */
    private val seriesKindRequests = mutableSetOf<Int>()

    init {
        // Сбрасываем отметки избранного и подписываемся на их изменения.
        store.syncAll(CardFavoritesMarks())

        viewModelScope.launch {
            // Each emission replaces the whole state, and this collector is the only place that
            // calls setState.
            store.marks.collect { marks ->
                setState(CardFavoritesState(marks))
            }
        }
    }

    override fun handleUIAction(action: CardFavoritesAction) {
        when (action) {
            CardFavoritesAction.RefreshSeries -> refreshSeries()
            is CardFavoritesAction.OnMenuOpened -> loadSeriesKindIfNeeded(action.target)
            is CardFavoritesAction.OnKindSelected -> when (val target = action.target) {
                is CardFavoriteTarget.Movie -> applyMovieKind(target, action.kind)
                is CardFavoriteTarget.Series -> applySeriesKind(target, action.kind)
            }
        }
    }

    private fun refreshSeries() {
        // Дедупликация: если предыдущий refresh ещё идёт — silent no-op; кэш «свежий < 5 минут» тоже игнорируем.
        if (seriesJob?.isActive == true) return
        val lastLoad = seriesLoadedAt
        // Example: a load at 1 000 000 ms and a refresh at 1 200 000 ms give 200 000 < 300 000, so
        // the refresh is skipped; at 1 400 000 ms it proceeds.
        if (lastLoad != null && SystemClock.elapsedRealtime() - lastLoad < 5 * 60 * 1000L) return

        seriesJob = viewModelScope.launch {
            val result = (sakhCastRepository as SakhCastRepositoryImpl).getFavoriteSerieIdList()
            if (result is MyResult.Success) {
                store.syncSeries(result.data)
                // The timestamp is set only on success, so a failed result leaves the five-minute
                // window closed to nothing.
                seriesLoadedAt = SystemClock.elapsedRealtime()
            }
        }
    }

    private fun loadSeriesKindIfNeeded(target: CardFavoriteTarget) {
        if (target !is CardFavoriteTarget.Series) return
        // A non-empty kind already in the store needs no request; a null or empty kind falls
        // through to the fetch.
        if (!store.marks.value.seriesKind(target.id).isNullOrEmpty()) return
        // add returns false for an id that is already present, so opening the same menu again
        // while the first request runs sends nothing.
        if (!seriesKindRequests.add(target.id)) return

        viewModelScope.launch {
            val result = (sakhCastRepository as SakhCastRepositoryImpl).getSeriesFavoriteKind(seriesId = target.id)
            if (result is MyResult.Success) {
                store.setSeriesKind(target.id, result.data)
            }
        }
    }

    private fun applySeriesKind(target: CardFavoriteTarget, kind: String) {
        viewModelScope.launch {
            if (target !is CardFavoriteTarget.Series) return@launch

            val result = sendSeriesKind(series = target, kind = kind)
            if (result is MyResult.Success) {
                // The store changes only after the server accepts the change; "delete" is stored
                // as null, the removed mark.
                store.setSeriesKind(target.id, kind.takeIf { it != "delete" })
                // cardChanged runs only after the new mark is stored.
                store.cardChanged(target)
            }
        }
    }

    /**
     * The movie's current kind decides between adding and changing; "delete" removes it, and the
     * removed mark is kept as null.
     */
    private fun applyMovieKind(target: CardFavoriteTarget.Movie, kind: String) {
        viewModelScope.launch {
            if (sakhCastRepository.setFavorite(target.idAlpha, kind, target.kind) is MyResult.Success) {
                // On failure the store is left untouched, so the card keeps its previous mark.
                store.setMovieKind(target.id, kind.takeIf { it != "delete" })
                store.cardChanged(target)
            }
        }
    }

    /**
     * Picks the endpoint by kind: "delete" calls removeFromSerieFavorites, and any other value is
     * sent to addToSerieFavorites as FavoritesRequest(kind). Both replies pass through
     * asEmptyDataResult, so callers only check for MyResult.Success.
     */
    suspend fun sendSeriesKind(series: CardFavoriteTarget.Series, kind: String) =
        if (kind == "delete") {
            (sakhCastRepository as SakhCastRepositoryImpl)
                .removeFromSerieFavorites(serieId = series.id)
                .asEmptyDataResult()
        } else {
            (sakhCastRepository as SakhCastRepositoryImpl)
                .addToSerieFavorites(
                    serieId = series.id,
                    request = FavoritesRequest(kind = kind),
                )
                .asEmptyDataResult()
        }
}
