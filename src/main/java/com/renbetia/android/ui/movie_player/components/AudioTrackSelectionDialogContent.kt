/*
 * Supplies the body of the audio-track picker or reruns the picker itself. The body is a
 * full-width surface holding a centred heading above a lazy list of tracks. The list items come
 * from a CatalogList builder, which gets the tracks, the current track, both callbacks and the
 * saved dirty flags. In the restart path the same tracks, selection and callbacks go back to
 * AudioTrackSelectionDialog, with 1 ORed into dirty so the call is forced.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.android.model.AudioTrackReceived
import com.renbetia.android.ui.main_screens.catalog_screen.CatalogList

// kind 0 draws the dialog surface, any other kind restarts AudioTrackSelectionDialog.
private class AudioTrackSelectionDialogContent(
    private val kind: Int,
    private val audioTracks: List<AudioTrackReceived>,
    private val currentAudioTrack: AudioTrackReceived?,
    private val onAudioTrackSelected: (AudioTrackReceived) -> Unit,
    private val onDismiss: () -> Unit,
    private val dirty: Int
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override operator fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // The surface takes the theme's medium shape, and its colour comes from a packed ARGB
            // Long literal.
            0 -> Surface(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                shape = MaterialTheme.shapes.medium,
                color = Color(color = 4280164644)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // SpaceBetween pushes the two 1 dp spacers to the row's edges, which leaves
                    // the single Text centred between them.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.width(1.dp))
                        Text(text = "Выберите аудиодорожку", color = Color.White, style = MaterialTheme.typography.bodyMedium)
                        Spacer(modifier = Modifier.width(1.dp))
                    }
                    Spacer(modifier = Modifier.height(height = 16.dp))
                    // currentAudioTrack is handed on unchanged, null included, so a missing
                    // selection reaches CatalogList as null.
                    LazyColumn(content = CatalogList(dirty = dirty, currentAudioTrack = currentAudioTrack, audioTracks = audioTracks, onDismiss = onDismiss, onAudioTrackSelected = onAudioTrackSelected))
                }
            }
            else -> AudioTrackSelectionDialog(audioTracks = audioTracks, currentAudioTrack = currentAudioTrack, onAudioTrackSelected = onAudioTrackSelected, onDismiss = onDismiss, composer = composer, changed = updateChangedFlags(dirty or 1))
        }
    }
}
