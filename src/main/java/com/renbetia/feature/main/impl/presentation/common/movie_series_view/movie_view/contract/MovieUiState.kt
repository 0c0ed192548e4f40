/*
 * Gathers immutable state for a movie view: the movie and its recommendations, favorite status and
 * likes, the user's collections dialog, and download choices with the sheet that shows them.
 * Defaults start with the main and recommendation loading flags true, nothing selected, and zero
 * free space. hasEnoughDownloadSpace is computed on each read from the selected option's size and
 * the stored free bytes.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.presentation.common.LikesUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi

data class MovieUiState(
    val movie: Movie? = null,
    val movieRecommendationsList: List<MovieCardUi> = emptyList(),
    val isFavorite: Boolean? = null,
    val favoriteKind: String? = null,
    val isLoading: Boolean = true,
    val isRecommendationsLoading: Boolean = true,
    val isCastExpanded: Boolean = false,
    val likesUi: LikesUi = LikesUi(),

    val isCollectionsLoading: Boolean = false,
    val isCollectionsDialogVisible: Boolean = false,
    val userCollections: List<CollectionShortUi> = emptyList(),
    val isYouTubeAvailable: Boolean = false,
    // Статус скачивания фильма.
    val movieDownloadState: ItemDownloadState? = null,
    val downloadOptions: List<DownloadQualityOption> = emptyList(),
    val selectedDownloadOption: DownloadQualityOption? = null,
    val downloadFreeSpaceBytes: Long = 0L,
    // Показ нижней шторки статуса/выбора качества.
    val isDownloadSheetVisible: Boolean = false,
) : UIState {

    /**
     * Достаточно ли места под загрузку выбранного качества
     * (с запасом в 5% от размера).
     */
    val hasEnoughDownloadSpace: Boolean
        get() {
            // With no selected option the size is taken as zero.
            val size = selectedDownloadOption?.sizeBytes ?: 0L
            // A zero or negative size cannot be checked, so the space test passes.
            if (size <= 0L) return true
            // Integer division adds 5% rounded down, so 1000 bytes needs 1050 free and 1049 fails.
            return (size + size / 20) <= downloadFreeSpaceBytes
        }
}
