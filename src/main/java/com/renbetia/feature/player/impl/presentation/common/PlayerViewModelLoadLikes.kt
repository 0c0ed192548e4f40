package com.renbetia.feature.player.impl.presentation.common

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.PlayerStartMode
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackReport
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads the like counters of the movie or series currently in the player, looked up by its
 * alpha id, and stores them in the state. A blank alpha id or a failed lookup stores no likes.
 */
suspend fun PlayerViewModel.loadLikes() {
    // The cast throws ClassCastException unless the repository is a SakhCastRepositoryImpl, whose
    // alpha-id lookups are used below.
    val catalog = sakhCastRepository as SakhCastRepositoryImpl
    val s = playerValue
    val likes: ContentLikes? = when (s.contentType) {
        ContentType.Movie -> {
            val id = s.movieAlphaId.takeIf { it.isNotBlank() }
            if (id != null) {
                (catalog.getMovieByAlphaId(id) as? MyResult.Success)?.data?.likes
            } else {
                null
            }
        }
        ContentType.Series -> {
            val name = s.seriesAlphaId.takeIf { it.isNotBlank() }
            if (name != null) {
                (catalog.getSeriesByAlphaId(name) as? MyResult.Success)?.data?.likes
            } else {
                null
            }
        }
    }
    setState { copy(likes = likeVoteSync.onLoaded(likes)) }
}

/**
 * Audio-decoder fallback health check. After 10 s of playback the fallback outcome of the
 * session is reported once; after 15 s in total the not yet persisted decoder decisions are
 * saved for this device.
 */
suspend fun PlayerViewModel.checkAudioDecoderFallback() {
    // If the coroutine is cancelled during either wait, nothing is reported or saved.
    delay(10000)
    // Report the outcome once per session, and only if the fallback took any steps.
    val fallbackReporter = fallbackReporter
    val lastAudioDecoderName = analyticsListener.lastAudioDecoderName
    if (fallbackReporter.sessionActive && !fallbackReporter.outcomeReported) {
        val sessionSteps = fallbackReporter.fallback.sessionSteps
        if (sessionSteps.isNotEmpty()) {
            // The flag is set before sending, so a later call in the same session never reports
            // again, even if sending throws.
            fallbackReporter.outcomeReported = true
            // The reported duration must match the first delay, 10000 ms.
            val message = "${AudioDecoderFallbackReporter.chain(sessionSteps)}: played " +
                "${AudioDecoderFallbackReporter.seconds(10000L)} after the switch " +
                "(${fallbackReporter.details(lastAudioDecoderName, sessionSteps)}); " +
                "steps=[${fallbackReporter.timeline(sessionSteps)}]"
            fallbackReporter.send(
                AudioDecoderFallbackReport.Succeeded(message),
                "succeeded",
                sessionSteps,
                lastAudioDecoderName,
            )
        }
    }
    delay(5000)
    // Save the decisions that are not persisted yet and mark every state as persisted.
    val fallback = audioDecoderFallback
    // The check, save and marking run under one lock, so no other holder of the lock sees
    // decisions saved but not yet marked.
    val persisted = synchronized(fallback.lock) {
        val unpersisted = fallback.states.filterValues { !it.persisted }
        if (unpersisted.isEmpty()) {
            false
        } else {
            // The full persistable policy set is saved, not just the unpersisted entries.
            fallback.store.save(fallback.deviceKey(), fallback.persistablePolicies(false))
            // Every state is marked persisted, including ones that already were.
            fallback.states = fallback.states.mapValues { it.value.copy(persisted = true) }
            true
        }
    }
    decoderLastRetryUsed = false
    logRecovery(
        "stable playback for 15000ms \u2014 " +
            "audio decoder fallback succeeded (audioDecoder=${analyticsListener.lastAudioDecoderName}, " +
            "chain=${audioDecoderFallback.describe()}, persisted=$persisted)",
    )
}

// Samples the video output of the running player.
suspend fun PlayerViewModel.probeVideoOutput() {
    // Let playback run for a moment before sampling.
    delay(3000)
    videoOutputProbe.sample(player, "playing")
}

@SuppressLint("UnsafeOptInUsageError")
suspend fun PlayerViewModel.preparePlayback() {
    val multimediaSourceList = currentState.playlistUriList
    // Order is kept, so a playlist index maps straight to an episode position.
    val mediaItemList = multimediaSourceList.map(::buildMediaItem)

    when (currentState.contentType) {
        ContentType.Movie -> {
            // A movie plays only the first item; an empty playlist throws NoSuchElementException
            // here.
            player.setMediaItem(mediaItemList.first())
            player.prepare()
            delay(1000)

            val video = currentState.lastWatchedPosition
            val mode = playerValue.startMode
            when {
                // lastWatchedPosition is in seconds, and 10 or less counts as no saved position.
                mode == PlayerStartMode.Ask && video > 10 -> {
                    // Playback stays paused here.
                    setState { copy(showContinueDialog = true) }
                }
                mode == PlayerStartMode.Continue && video > 10 -> {
                    // Seconds to milliseconds, e.g. 95 becomes seekTo(95000).
                    player.seekTo(video * 1000L)
                    player.playWhenReady = true
                    setState { copy(showContinueDialog = false) }
                }
                else -> {
                    // No or short saved position: start from the very start.
                    player.seekTo(0L)
                    player.playWhenReady = true
                }
            }

            startPositionUpdates()
            // Cancelling the old job first keeps a single buffer-update loop running.
            bufferUpdateJob?.cancel()
            bufferUpdateJob = viewModelScope.launch {
                PlayerViewModelStartBufferUpdatesLambda(this@preparePlayback)(this)
            }

            viewModelScope.launch {
                setMoviePosition()
            }
        }
        ContentType.Series -> {
            // Episode → playlist index:
            //   - offline: the chosen episode index is used as is.
            //   - zero-based numbering (hasZeroEpisode): episode N lives at index N.
            //   - otherwise episode N lives at index N-1.
            val mediaItemZeroBased = when {
                // For example, episode 3 maps to index 3 with hasZeroEpisode and to index 2
                // without it.
                isOffline                  -> currentState.episodeChosenIndex
                currentState.hasZeroEpisode -> currentState.currentEpisodeNumber
                else                       -> currentState.currentEpisodeNumber - 1
            }
            player.setMediaItems(mediaItemList)
            // The episode item is selected before prepare, so that episode loads first.
            player.seekTo(mediaItemZeroBased, 0L)
            player.prepare()
            delay(1000)

            val video = currentState.lastWatchedPosition
            val mode = playerValue.startMode
            when {
                mode == PlayerStartMode.Ask && video > 10 -> {
                    // Playback stays paused here.
                    setState { copy(showContinueDialog = true) }
                }
                mode == PlayerStartMode.Continue && video > 10 -> {
                    player.seekTo(video * 1000L)
                    player.playWhenReady = true
                    setState { copy(showContinueDialog = false) }
                }
                else -> {
                    // No seek is needed, because the episode was already set to position 0 before
                    // prepare.
                    player.playWhenReady = true
                }
            }

            startPositionUpdates()
            bufferUpdateJob?.cancel()
            bufferUpdateJob = viewModelScope.launch {
                PlayerViewModelStartBufferUpdatesLambda(this@preparePlayback)(this)
            }

            viewModelScope.launch {
                setEpisodePosition()
            }
        }
    }
}
