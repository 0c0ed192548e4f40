/*
 * Draws a 60 dp circular volume gauge: a full translucent white ring as the track, an opaque white
 * arc over it for the volume fraction, and a centered white speaker icon.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VolumeIndicator(
    volume: Float,
    maxVolume: Float,
) {
    // Fraction of the ring to fill: volume 7 with maxVolume 14 gives 0.5, a half arc.
    val progress = volume / maxVolume
    Box(modifier = Modifier.size(60.dp)) {
        // Progress fixed at 1 draws a full circle, serving as the track under the real progress
        // arc.
        CircularProgressIndicator(
            progress = { 1f },
            modifier = Modifier.fillMaxSize(),
            color = VolumeIndicatorTrackColor,
            strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth
        )
        // Drawn after the track so it paints over it; both share the default stroke width so the
        // arcs line up.
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            color = VolumeIndicatorProgress,
            strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = Icons.Default.VolumeUp,
                contentDescription = "Volume",
                tint = Color.White,
                modifier = Modifier.size(38.dp))
        }
    }
}

val VolumeIndicatorTrackColor = Color.White.copy(alpha = 0.3f)
val VolumeIndicatorProgress = Color.White
