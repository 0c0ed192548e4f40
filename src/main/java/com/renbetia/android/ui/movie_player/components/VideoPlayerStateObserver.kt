package com.renbetia.android.ui.movie_player.components

// Consumes the state's event channel with debouncing and feeds it back into the state until cancelled.
suspend fun VideoPlayerState.observeVideoPlayerState() = observe()
