/*
 * Renders the four items of the player's settings dropdown when invoked inside a column scope.
 * Three items pair a label with a Switch that only mirrors a Boolean state, and the fourth shows
 * an arrow leading to more settings. Each item's click handler is an action object built from the
 * player state and related shared states plus an integer selector. Every item uses the same
 * background colour on a rectangle.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$2`
import com.renbetia.android.ui.movie_player.components.VideoPlayerState
import okhttp3.internal.connection.`RealConnection$connectTls$1`

/**
 * Only references to shared Compose states, the view model and the activity are kept, so the
 * switches and the click handlers see the same values.
 */
class MoviePlayerDropdownContent(
    private val playerState: VideoPlayerState,
    private val activity: Activity,
    private val isOrientationLocked: MutableState<Boolean>,
    private val playerViewModel: MoviePlayerViewModel,
    private val adjustVolumeBrightness: MutableState<Boolean>,
    private val isPlayInCenter: MutableState<Boolean>,
    private val currentDialog: MutableState<Any?>,
    private val showMenu: MutableState<Boolean>
){
    @Composable
    operator fun invoke(it: ColumnScope) {
        // With onCheckedChange set to null, the Switch takes no input of its own, so a tap
        // anywhere on the row runs onClick, which gets the orientation-lock state and selector 8.
        DropdownMenuItem(
            text = { Text("Lock orientation") },
            onClick = `RealConnection$connectTls$1`(
                playerState,
                activity,
                isOrientationLocked, 8
            ),
            modifier = Modifier.background(
                Color(
                    4280164644L
                ), RectangleShape
            ),
            trailingIcon = {
                Switch(checked = isOrientationLocked.value, onCheckedChange = null)
            }
        )
        // This handler receives the same adjustVolumeBrightness state that the trailing Switch
        // reads, with selector 1.
        DropdownMenuItem(
            text = { Text("Volume and brightness gestures") },
            onClick = MoviePlayerDropdownAction(
                playerState,
                playerViewModel,
                adjustVolumeBrightness, 1
            ),
            modifier = Modifier.background(
                Color(
                    4280164644L
                ), RectangleShape
            ),
            trailingIcon = {
                Switch(checked = adjustVolumeBrightness.value, onCheckedChange = null)
            }
        )
        // Same pattern, with the play-in-center state and selector 2.
        DropdownMenuItem(
            text = { Text("Play button in center") },
            onClick = MoviePlayerDropdownAction(
                playerState,
                playerViewModel,
                isPlayInCenter, 2
            ),
            modifier = Modifier.background(
                Color(
                    4280164644L
                ), RectangleShape
            ),
            trailingIcon = {
                Switch(checked = isPlayInCenter.value, onCheckedChange = null)
            }
        )
        // This handler gets both the dialog state and the menu-visibility state, with selector 3,
        // and the row shows an arrow icon instead of a Switch.
        DropdownMenuItem(
            text = { Text("More settings") },
            onClick = `AndroidDialog_androidKt$Dialog$2`(
                playerState, playerViewModel,
                currentDialog, showMenu, 3
            ),
            modifier = Modifier.background(
                Color(
                    4280164644L
                ), RectangleShape
            ),
            trailingIcon = {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
            }
        )
    }
}
