/*
 * Shows seek feedback in the middle of the player. Each call to pulse records a direction and a
 * running total of seconds on a VideoPlayerPulseState, and the two side badges read those fields.
 * pulse also sends the total on the state's channel. A debounced collector started by
 * rememberVideoPlayerPulseState clears the direction a second after the last pulse, so a state
 * obtained any other way keeps its last pulse on screen. Between the badges, the centre slot shows
 * a spinner while buffering, or else an optional play/pause button.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.core.presentation.mobile.designsystem.PlayerEffects
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce

/**
 * Serves only as a namespace for Type; the composable function below shares its name.
 */
object VideoPlayerPulse {
    /** Direction of a seek pulse; NONE stands for neither direction. */
    enum class Type { FORWARD, BACK, NONE }
}

/** A pulse state whose pulse clears once no new pulse came for a second. */
@OptIn(FlowPreview::class)
@Composable
fun rememberVideoPlayerPulseState(): VideoPlayerPulseState {
    val state = remember { VideoPlayerPulseState() }
    // Keyed on the state, so one collector runs for each remembered state as long as it stays in
    // composition.
    LaunchedEffect(state) {
        // debounce emits only after a second with no new value, so pulses sent 0.5 s apart keep
        // the badge up until one second after the last of them. The value sent is ignored, and
        // only the reset matters.
        state.channel.consumeAsFlow().debounce(1.seconds).collect { state._type = VideoPlayerPulse.Type.NONE }
    }
    return state
}

/** Repeated pulses of the same direction add up their seconds, a new direction starts over. */
fun VideoPlayerPulseState.pulse(type: VideoPlayerPulse.Type, seekStepSeconds: Int) {
    // With a 10 s step, two FORWARD pulses give 10 and then 20, and a BACK pulse after them
    // restarts at 10. Once the collector has reset the type to NONE, the next pulse in either
    // direction also starts over.
    _seconds = if (_type == type) _seconds + seekStepSeconds else seekStepSeconds
    _type = type
    // trySend does not suspend, so pulse can be called from plain gesture callbacks; its result is
    // not checked.
    channel.trySend(_seconds)
}

/**
 * The centre of the controls: the seconds of the running seek pulse on its side and, when play sits
 * in the centre, the play/pause button (a spinner while buffering).
 */
@Composable
fun VideoPlayerPulse(
    state: VideoPlayerPulseState,
    isBuffering: Boolean,
    isPlayInCenter: Boolean,
    onPlayPauseToggle: () -> Unit,
    isPlaying: Boolean,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(48.dp), verticalAlignment = Alignment.CenterVertically) {
        SeekPulseBadge(state, VideoPlayerPulse.Type.BACK)
        Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
            // Buffering takes precedence over the play button. When neither applies, the 64 dp box
            // stays empty, so the badges keep their places.
            if (isBuffering) {
                CircularProgressIndicator(color = Color.White)
            } else if (isPlayInCenter) {
                IconButton(onClick = onPlayPauseToggle, modifier = Modifier.size(64.dp)) {
                    Icon(
                        if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (isPlaying) "Pause" else "Play",
                        tint = Color.White,
                        modifier = Modifier.size(48.dp),
                    )
                }
            }
        }
        SeekPulseBadge(state, VideoPlayerPulse.Type.FORWARD)
    }
}

@Composable
private fun SeekPulseBadge(state: VideoPlayerPulseState, type: VideoPlayerPulse.Type) {
    Box(Modifier.width(72.dp), contentAlignment = Alignment.Center) {
        // A badge shows only on the side whose type matches the running pulse; the fixed 72 dp
        // width keeps the centre still while badges come and go.
        if (state._type == type) {
            // BACK gets a minus and FORWARD a plus, then the summed seconds and a fixed suffix;
            // for example, two 10 s back pulses give -20.
            Text(
                text = (if (type == VideoPlayerPulse.Type.FORWARD) "+" else "-") + state._seconds + " с",
                color = Color.White,
                modifier = Modifier
                    .background(PlayerEffects.badgeContainer, RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
    }
}
