/*
 * Copies the loaded movie and its view state into the mutable holders that are sent onward,
 * putting an empty string, false or zero in place of any missing value.
 */
package com.renbetia.android.ui.movie_series_view

import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.renbetia.android.model.Movie

fun syncMovieState(
    isFavorite: MutableState<Boolean>,
    movieState: MutableState<MovieViewModel.MovieState>,
    movie: Movie?,
    alphaIdToSend: MutableState<String>,
    hlsToSend: MutableState<String>,
    titleToSend: MutableState<String>,
    positionToSend: MutableIntState
) {
    isFavorite.value = movieState.value.isFavorite ?: false
    alphaIdToSend.value = movie?.idAlpha ?: ""
    // Uri.encode escapes reserved characters such as slash and colon in the source URL.
    hlsToSend.value = Uri.encode(movie?.sources?.defaultSource ?: "")
    titleToSend.value = movie?.ruTitle ?: ""
    positionToSend.intValue = movie?.userFavourite?.position ?: 0
}
