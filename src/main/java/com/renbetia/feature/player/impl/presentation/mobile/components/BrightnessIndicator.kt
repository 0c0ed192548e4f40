/*
 * Draws the window brightness as a 60 dp ring: a faint full ring as the track, a white arc sized
 * by currentBrightness on top of it, and a sun icon centred over both, using the colours defined
 * beside VolumeIndicator.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The window brightness, 0 to 1, as a ring around a sun, like [VolumeIndicator]. */
@Composable
fun BrightnessIndicator(currentBrightness: Float) {
    Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
        // The full ring comes first so that the progress arc, composed after it in the same Box,
        // paints on top of it.
        CircularProgressIndicator(progress = { 1f }, modifier = Modifier.fillMaxSize(), color = VolumeIndicatorTrackColor)
        CircularProgressIndicator(progress = { currentBrightness }, modifier = Modifier.fillMaxSize(), color = VolumeIndicatorProgress)
        Icon(Icons.Default.BrightnessMedium, contentDescription = "Brightness", tint = Color.White, modifier = Modifier.size(38.dp))
    }
}
