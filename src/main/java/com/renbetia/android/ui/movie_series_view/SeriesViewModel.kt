/*
 * Holds the series screen's state in one StateFlow and updates it from coroutines launched in
 * viewModelScope. A series load fetches the series and sets the favorite flag from its
 * userFavoriteInSeries field. A season load fetches that season's episodes and marks them watched
 * against the series that is already in state, so the series should be loaded first. The favorite
 * action adds or removes the series and flips the flag only when the repository reports success.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbetia.android.data.repository.SakhCastRepository
import com.renbetia.android.model.EpisodePlayer
import com.renbetia.android.model.FavoritesRequest
import com.renbetia.android.model.Series
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SeriesViewModel(private val sakhCastRepository: SakhCastRepository) : ViewModel() {

    /**
     * Snapshot of the screen; isFavorite stays null until a load finishes, and isLoading starts
     * true so the screen shows loading before the first request.
     */
    data class SeriesState(
        val series: Series?,
        val episodeList : List<EpisodePlayer> ,
        val isFavorite: Boolean?,
        val isLoading: Boolean
    )

    private val _seriesState = MutableStateFlow(
        SeriesState(
            series = null,
            episodeList = listOf(),
            isFavorite = null,
            isLoading = true
        )
    )
    val seriesState = _seriesState.asStateFlow()

    /**
     * Shows loading, then fetches; a null seriesId throws at the !! and is caught below, which
     * clears loading but keeps any earlier series.
     */
    fun getFullSeries(seriesId: Int?){
        viewModelScope.launch {
            _seriesState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
            try {
                val response = sakhCastRepository.getSeriesById(seriesId!!)
                // False both when the series has no favorite entry and when the response itself is
                // null, in which case series also becomes null.
                val isFavor = response?.userFavoriteInSeries != null

                _seriesState.update { currentState ->
                    currentState.copy(
                        series = response,
                        isFavorite = isFavor,
                        isLoading = false
                    )
                }
            }catch (e: Exception){
                _seriesState.update { currentState ->
                    currentState.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Same fetch as getFullSeries but without first setting isLoading, so current content stays
     * visible during a refresh.
     */
    fun refreshFullSeries(seriesId: Int?){
        viewModelScope.launch {
            try {
                val response = sakhCastRepository.getSeriesById(seriesId!!)
                val isFavor = response?.userFavoriteInSeries != null

                _seriesState.update { currentState ->
                    currentState.copy(
                        series = response,
                        isFavorite = isFavor,
                        isLoading = false
                    )
                }
            }catch (e: Exception){
                _seriesState.update { currentState ->
                    currentState.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    fun getSeriesEpisodesBySeasonId(seasonId : Int){
        viewModelScope.launch {
            // Stays empty when the repository returns null, so the screen shows no episodes rather
            // than failing.
            var episodesList : List<EpisodePlayer> = listOf()
            try {
                val response = sakhCastRepository.getSeriesEpisodesBySeasonId(seasonId)
                if (response != null) {
                    episodesList = response
                }
                // Read from the state at the moment the episodes arrive, so the watched marks
                // reflect whichever series is loaded then.
                val lastMedia = seriesState.value.series?.userLastMediaId
                // An episode counts as watched when any of its players is the user's last watched media
                episodesList = episodesList.map { episodePlayer ->
                     episodePlayer.copy(
                        watched = episodePlayer.rgs.any { it.id == lastMedia }
                    )
                }
                _seriesState.update { currentState ->
                    currentState.copy(
                        episodeList = episodesList
                    )
                }
            }catch (e: Exception) {
                // Any failure clears the episodes instead of leaving the previous season's list.
                _seriesState.update { currentState ->
                    currentState.copy(
                        episodeList = listOf()
                    )
                }
            }
        }
    }

    fun onFavoriteButtonPushed(
        kind: String,
        voicesList: List<String>,
    ){
        viewModelScope.launch {
            val data = FavoritesRequest(kind, voicesList)
            // Falls back to 0 when no series has been loaded yet.
            val seriesId = seriesState.value.series?.id ?: 0
            // Any kind other than "delete" is sent as an add request.
            if (kind != "delete"){
                val response = sakhCastRepository.addSeriesInFavorites(seriesId, data)
                // A null response leaves the favorite flag unchanged.
                response?.let {
                    _seriesState.update { currentState ->
                        currentState.copy(
                            isFavorite = true
                        )
                    }
                }
            }else{
                val response = sakhCastRepository.removeSeriesFromFavorites(seriesId)
                // Only an explicit true clears the flag; false or null leaves it as it was.
                if (response == true){
                    _seriesState.update { currentState ->
                        currentState.copy(
                            isFavorite = false
                        )
                    }
                }
            }
        }
    }




}
