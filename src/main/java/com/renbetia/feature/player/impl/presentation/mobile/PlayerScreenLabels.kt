/*
 * Composable dispatcher for the player's labels, where the type byte fixed at construction picks
 * the expected class of p1 and the output. Types 0, 2, 3 and 4 return a display string for a
 * subtitle, resize mode, audio track or video quality. Type 1 draws a snackbar and returns Unit.
 * Types 5 to 10 emit a white Text button label, and any other value emits a black OK label. The
 * Text branches return the Unit that Text yields.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.ResizeModeOption
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality

/**
 * Подписи пунктов выбора, снекбар и текстовые кнопки плеера; вариант выбирается по `type`.
 */
private class PlayerScreenLabels(
    private val type: Byte
) {

    @Composable
    operator fun invoke(p1: Any): Any? {
        when (type) {
            0.toByte() -> {
                val lang = p1 as SubtitleReceived
                return lang.name
            }

            1.toByte() -> {
                val data = p1 as SnackbarData

                // Type 1 draws instead of returning text. Its surface colour is a fixed value
                // rather than a theme colour, so the snackbar looks the same under any theme.
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    shadowElevation = 4.dp,
                    color = Color(0xFF1E2124),
                    tonalElevation = 0.dp
                ) {
                    Text(
                        text = data.visuals.message,
                        modifier = Modifier.Companion.padding(16.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            2.toByte() -> {
                val option = p1 as ResizeModeOption
                return stringResource(option.nameRes)
            }

            3.toByte() -> {
                val track = p1 as AudioTrackReceived
                return track.name
            }

            4.toByte() -> {
                val quality = p1 as VideoQuality
                var resolution: String? = null
                // Both branches yield a string equal to quality.resolution: for example "720p" is
                // returned unchanged, and a value equal to the localized auto string returns that
                // same string.
                if (quality.resolution != stringResource(R.string.auto)) {
                    resolution = quality.resolution
                } else {
                    resolution = stringResource(R.string.auto)
                }

                return resolution
            }

            5.toByte() -> {
                // Text returns Unit, so this branch and the ones below emit the label into the
                // composition and give Unit back to the caller.
                return Text(
                    text = stringResource(R.string.cancel),
                    color = Color.Companion.White
                )
            }

            6.toByte() -> {
                return Text(
                    text = stringResource(R.string.ok),
                    color = Color.Companion.White
                )
            }

            7.toByte() -> {
                return Text(
                    text = stringResource(R.string.start_from_beginning),
                    color = Color.Companion.White
                )
            }

            8.toByte() -> {
                return Text(
                    text = stringResource(R.string.yes),
                    color = Color.Companion.White
                )
            }

            9.toByte() -> {
                return Text(
                    text = stringResource(R.string.voice_change_dialog_exit),
                    color = Color.Companion.White
                )
            }

            10.toByte() -> {
                return Text(
                    text = stringResource(R.string.voice_change_dialog_continue),
                    color = Color.Companion.White
                )
            }

            else -> {
                // Any unlisted type, for example 11, falls back to an OK label drawn in black
                // rather than white.
                return Text(
                    text = stringResource(R.string.ok),
                    color = Color.Black
                )
            }
        }
        // Only the snackbar branch reaches this line, because its arm has no return of its own.
        return Unit
    }
}
