/*
 * Draws the top overlay of a movie player from state that the caller owns and passes in as
 * MutableState objects. Reading each .value inside invoke ties recomposition to those states, so a
 * change to a flag redraws the controls. A close button sits at the top start, and a row sits at
 * the top end. The row always shows the lock toggle; the menu button, the picture-in-picture
 * button and the dropdown appear only while the interface is unlocked. Clicks go to separate
 * handler objects, which receive the same state holders that this class reads.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_common.VideoPlayerControlsIcon
import com.renbetia.android.R
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

/**
 * The constructor only stores references and does no work. Every MutableState is shared with the
 * caller, so writes made by the handlers here show up wherever else the caller reads the same
 * state.
 */
class MoviePlayerControls(
    private val playerState: VideoPlayerState,
    private val navigateUp: () -> Unit,
    private val isPlaying: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>,
    private val isInterfaceLock: MutableState<Boolean>,
    private val context: Context,
    private val shouldEnterPipMode: MutableState<Boolean>,
    private val activity: Activity,
    private val isOrientationLocked: MutableState<Boolean>,
    private val playerViewModel: MoviePlayerViewModel,
    private val adjustVolumeBrightness: MutableState<Boolean>,
    private val isPlayInCenter: MutableState<Boolean>,
    private val currentDialog: MutableState<@Composable (() -> Unit)?>,
) {

    /**
     * The operator makes an instance callable as MoviePlayerControls(...)(). It must be called
     * from a composable context.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth()) {

            // The click lambda is remembered with navigateUp as its key. The same lambda instance
            // is reused across recompositions and is rebuilt only when a different navigateUp is
            // passed in.
            VideoPlayerControlsIcon(
                modifier = Modifier.align(Alignment.TopStart),
                state = playerState,
                isPlaying = isPlaying.value,
                icon = Icons.Filled.Close,
                iconDescription = "Закрыть",
                onClick = remember(navigateUp) { { navigateUp() } }
            )

            // Because of TopEnd alignment in the full-width Box, this row sits opposite the close
            // button. Its children are centred vertically so icons and spacers of different
            // heights line up.
            Row(modifier = Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {

                // Lock Interface
                val icon = if (isInterfaceLock.value) {
                    // When the interface is locked, the lock icon shows the locked drawable, so
                    // the same button shows which state a press will leave.
                    ImageVector.vectorResource(R.drawable.ic_locked)
                } else {
                    ImageVector.vectorResource(R.drawable.ic_unlocked)
                }

                // The lock toggle stays outside the isInterfaceLock check below. It is therefore
                // the only control in this row that remains visible while locked.
                VideoPlayerControlsIcon(
                    state = playerState,
                    isPlaying = isPlaying.value,
                    icon = icon,
                    iconDescription = "Меню",
                    onClick = MoviePlayerLockToggle(playerState, isInterfaceLock)
                )

                // When locked, the menu, PiP and dropdown are not composed at all. An open
                // dropdown disappears with them, but showMenu keeps its value, so the menu can
                // reappear after unlocking.
                if (!isInterfaceLock.value) {
                    Spacer(modifier = Modifier.width(16.dp))

                    // Menu
                    VideoPlayerControlsIcon(
                        state = playerState,
                        isPlaying = isPlaying.value,
                        icon = Icons.Filled.MoreVert,
                        iconDescription = "Меню",
                        onClick = MoviePlayerMenuToggle(playerState, showMenu)
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // PiP
                    VideoPlayerControlsIcon(
                        state = playerState,
                        isPlaying = isPlaying.value,
                        icon = ImageVector.vectorResource(R.drawable.ic_pip),
                        iconDescription = "PiP",
                        onClick = MoviePlayerPipAction(context, shouldEnterPipMode)
                    )

                    // The dropdown opens and closes from showMenu alone. Dismissing it writes
                    // false to showMenu, and that lambda is remembered with the showMenu holder as
                    // its key. The same holder is passed into the content so that items inside it
                    // can act on it.
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = remember(showMenu) { { showMenu.value = false } },
                        modifier = Modifier.background(color = Color(0xFF1E2124), shape = RectangleShape),
                        content = MoviePlayerDropdownContent(
                            playerState,
                            activity,
                            isOrientationLocked,
                            playerViewModel,
                            adjustVolumeBrightness,
                            isPlayInCenter,
                            currentDialog,
                            showMenu
                        )
                    )
                }
            }
        }
    }
}
