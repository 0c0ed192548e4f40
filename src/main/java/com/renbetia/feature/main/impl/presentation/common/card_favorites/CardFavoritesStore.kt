/*
 * Keeps the shared favorite marks as a StateFlow beside a separate stream of card targets the
 * server accepted. Every setter builds a new marks value inside update, which retries if the state
 * changed meanwhile, so each write lands on the latest value. syncAll replaces all marks at once,
 * and syncSeries replaces only the server series ids.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CardFavoritesStore @Inject constructor() {
    private val _marks = MutableStateFlow(CardFavoritesMarks())
    val marks: StateFlow<CardFavoritesMarks> = _marks.asStateFlow()

    /**
     * With no collectors, emitted targets are dropped; once 16 wait on a slow collector, tryEmit
     * returns false and the target is lost.
     */
    private val _cardChanges = MutableSharedFlow<CardFavoriteTarget>(
        extraBufferCapacity = 16,
    )
    val cardChanges: SharedFlow<CardFavoriteTarget> = _cardChanges.asSharedFlow()

    fun setMovieKind(movieId: Int, kind: String?) {
        _marks.update { state ->
            state.copy(
                movieKinds = if (state.movieKinds.isEmpty()) {
                    mapOf(movieId to kind)
                } else {
                    LinkedHashMap(state.movieKinds).apply { put(movieId, kind) }
                },
            )
        }
    }

    fun setSeriesKind(seriesId: Int, kind: String?) {
        _marks.update { state ->
            state.copy(
                seriesKinds = if (state.seriesKinds.isEmpty()) {
                    mapOf(seriesId to kind)
                } else {
                    LinkedHashMap(state.seriesKinds).apply { put(seriesId, kind) }
                },
            )
        }
    }

    fun setSeriesKinds(kind: String, seriesIds: List<Int>) {
        _marks.update { state ->
            state.copy(seriesKinds = state.seriesKinds + seriesIds.associateWith { kind })
        }
    }

    fun syncAll(marks: CardFavoritesMarks) {
        _marks.value = marks
    }

    fun syncSeries(seriesIds: Set<Int>) {
        // Local series kinds stay, and seriesKind still prefers them over these ids.
        _marks.update { it.copy(serverSeriesIds = seriesIds) }
    }

    /** A kind the server accepted from a card: the lists that show this kind reload. */
    fun cardChanged(target: CardFavoriteTarget) {
        _cardChanges.tryEmit(target)
    }
}
