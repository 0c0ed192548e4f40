/*
 * Renders the series player's controls in one of two layouts chosen by variant. Variant 0 draws
 * only the seek bar; any other value draws a row of icon buttons, and only while playing. Each
 * button is wired to a small action object that gets the shared player state and view model, so
 * clicks run through those objects rather than inline lambdas. The duration state is read as a
 * number for the seek bar but as a Boolean enable flag for the icons, so what it holds must match
 * the variant in use.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.android.ui.movie_player.MoviePlayerAction
import com.renbetia.android.ui.movie_player.components.VideoPlayerControlsIcon
import com.renbetia.android.ui.movie_player.components.VideoPlayerSeeker
import com.renbetia.android.ui.movie_player.components.VideoPlayerState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds the states it reads on each call; duration and currentPosition are untyped and cast where
 * used, so a value of the wrong type throws ClassCastException during composition.
 */
internal class SeriesPlayerControls(
    private val playerState: VideoPlayerState,
    private val isPlaying: State<Boolean>,
    private val playerViewModel: SeriesPlayerViewModel,
    private val duration: MutableState<*>,
    private val currentPosition: MutableState<*>,
    private val isPlayInCenter: MutableState<Boolean>,
    private val variant: Int
) {
    /**
     * Called from composition; reading the state values here makes the controls recompose when
     * those states change.
     */
    @Composable
    operator fun invoke() {
        // Seek bar layout: position and duration are turned from milliseconds into Duration, e.g.
        // 90000 becomes 1m 30s, and the start and end handlers are built anew on every
        // recomposition with codes 1 and 2.
        if (variant == 0) {
            // Прогресс-бар
            VideoPlayerSeeker(
                videoState = playerState,
                isPlaying = isPlaying.value,
                onSeekStart = SeriesPlayerEpisodeAction(
                    playerState = playerState,
                    playerViewModel = playerViewModel,
                    nextOrPreviousEpisode = 1
                ),
                onSeekEnd = SeriesPlayerSeekAction(
                    playerViewModel = playerViewModel,
                    duration = duration,
                    nextOrPreviousEpisode = 2
                ),
                position = (currentPosition.value as Number).toLong().toDuration(DurationUnit.MILLISECONDS),
                duration = (duration.value as Number).toLong().toDuration(DurationUnit.MILLISECONDS),
                isPlayInCenter = isPlayInCenter.value
            )
            // Returning here keeps variant 0 from also drawing the icon row.
            return
        }
        // In the icon layout nothing is drawn while paused, so the row disappears and reappears as
        // isPlaying changes.
        if (!isPlaying.value) {
            return
        }
        // One shared gap keeps all six spacers between the seven icons equal.
        val centerSpacing = 16.dp
        // Icons run left to right as previous episode, next episode, speed, resize mode,
        // subtitles, audio tracks and quality, and all share one enable flag read from duration.
        // Episode and resize buttons use series actions, the resize one getting isPlayInCenter as
        // the flag it raises after cycling the mode, while speed, subtitles, audio and quality go
        // to MoviePlayerAction with codes 8 to 11 and the current position.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Предыдущий эпизод
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_previous_episode),
                onClick = SeriesPlayerEpisodeAction(
                    playerState = playerState,
                    playerViewModel = playerViewModel,
                    nextOrPreviousEpisode = 2
                ),
                isEnabled = duration.value as Boolean,
                contentDescription = "Предыдущий эпизод"
            )
            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Следующий эпизод
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_next_episode),
                onClick = SeriesPlayerEpisodeAction(
                    playerState = playerState,
                    playerViewModel = playerViewModel,
                    nextOrPreviousEpisode = 3
                ),
                isEnabled = duration.value as Boolean,
                contentDescription = "Следующий эпизод"
            )

            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Скорость воспроизведения
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_playback_speed),
                onClick = MoviePlayerAction(playerState, currentPosition, 8),
                isEnabled = duration.value as Boolean,
                contentDescription = "Скорость воспроизведения"
            )

            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Режим растягивания
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_aspect_ratio),
                onClick = SeriesPlayerSettingsAction(
                    playerState = playerState,
                    playerViewModel = playerViewModel,
                    showResizeModeMessage = isPlayInCenter,
                    nextOrPreviousEpisode = 0
                ),
                isEnabled = duration.value as Boolean,
                contentDescription = "Режим растягивания"
            )

            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Субтитры
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_cc),
                onClick = MoviePlayerAction(playerState, currentPosition, 9),
                isEnabled = duration.value as Boolean,
                contentDescription = "Субтитры"
            )

            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Аудиодорожки
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = ImageVector.vectorResource(R.drawable.ic_audio_list),
                onClick = MoviePlayerAction(playerState, currentPosition, 10),
                isEnabled = duration.value as Boolean,
                contentDescription = "Аудиодорожки"
            )

            // Отступ в 16dp между центральными иконками
            Spacer(modifier = Modifier.width(centerSpacing))

            // Качество видео
            VideoPlayerControlsIcon(
                videoState = playerState,
                imageVector = Icons.Filled.Settings,
                onClick = MoviePlayerAction(playerState, currentPosition, 11),
                isEnabled = duration.value as Boolean,
                contentDescription = "Качество видео"
            )
        }
    }
}
