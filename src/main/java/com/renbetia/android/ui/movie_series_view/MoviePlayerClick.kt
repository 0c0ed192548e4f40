/*
 * Click handler that opens the movie player with the stream, title, start position and alpha id
 * held in shared Compose state, plus the movie's id as a string. The states are read when the
 * click happens, so the latest values are sent.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.renbetia.android.model.Movie

internal class MoviePlayerClick(
    private val navigateToMoviePlayer: (
        seasonHls: String,
        seasonVidPip: String,
        seasonPosition: Int?,
        seasonAlphaId: String,
        seasonOldId: String
    ) -> Unit,
    private val movie: Movie,
    private val positionUpdated: MutableIntState,
    private val hlsToSend: MutableState<String>,
    private val titleToSend: MutableState<String>,
    private val positionToSend: MutableIntState,
    private val alphaIdToSend: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val id = movie.id
        // An updated position of 0 means none was set, so the initial position is used.
        if (positionUpdated.intValue == 0) {
            navigateToMoviePlayer(
                hlsToSend.value,
                titleToSend.value,
                positionToSend.intValue,
                alphaIdToSend.value,
                id.toString()
            )
        } else {
            // The title value fills the seasonVidPip slot. For example, positionUpdated 45 sends
            // 45 whatever positionToSend holds, while 0 falls back to positionToSend.
            navigateToMoviePlayer(
                hlsToSend.value,
                titleToSend.value,
                positionUpdated.intValue,
                alphaIdToSend.value,
                id.toString()
            )
        }
    }
}
