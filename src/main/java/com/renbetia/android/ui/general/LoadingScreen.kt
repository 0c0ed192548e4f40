/*
 * Fills the available space and shows a 68 dp circular progress spinner in the middle, coloured
 * with the theme's onSurface.
 */
package com.renbetia.android.ui.general

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The colour is read inside composition, so the spinner is recoloured when the theme
        // changes.
        val colorToSet = MaterialTheme.colorScheme.onSurface
        // With no progress value given, the indicator spins indefinitely until the caller removes
        // this screen.
        CircularProgressIndicator(modifier = Modifier
            .size(68.dp)
            .align(Alignment.Center), color = colorToSet)
    }
}
