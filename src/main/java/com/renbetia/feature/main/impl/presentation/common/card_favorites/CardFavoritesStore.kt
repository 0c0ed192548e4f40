package com.renbetia.feature.main.impl.presentation.common.card_favorites

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CardFavoritesStore {
    private val _marks = MutableStateFlow(CardFavoritesMarks())
    val marks: StateFlow<CardFavoritesMarks> = _marks.asStateFlow()

    private val _cardChanges = MutableSharedFlow<CardFavoriteChange>(
        extraBufferCapacity = 16,
    )
    val cardChanges: SharedFlow<CardFavoriteChange> = _cardChanges.asSharedFlow()

    fun setMovieKind(movieId: Int, kind: String) {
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

    fun setSeriesKind(seriesId: Int, kind: String) {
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

    fun setSeriesKinds(kind: String, seriesIds: ArrayList<Int>) {
        _marks.update { state ->
            state.copy(seriesKinds = state.seriesKinds + seriesIds.associateWith { kind })
        }
    }

}
