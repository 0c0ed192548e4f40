package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableFloatState

import com.renbetia.android.data.hideSystemUi

fun startMoviePlayer(
    context: Context,
    activity: Activity?,
    model: MoviePlayerViewModel,
    hls: String,
    title: String,
    position: Int,
    movieAlphaId: String,
    movieId: String,
    brightness: MutableFloatState
) {
    hideSystemUi(context = context)
    // 0.5f applies when there is no activity, window or attributes to read the current
    // brightness from, or when the window has no brightness override set.
    brightness.floatValue = activity?.window?.attributes?.screenBrightness?.takeIf { it >= 0f } ?: 0.5f
    model.setMovieData(
        hls,
        title,
        position,
        movieAlphaId,
        movieId
    )
    // Movie data is set before the player starts, and the media session is created last, around
    // the started player.
    model.startPlayer()
    model.mediaSessionManager.createMediaSession(model.player)
}
