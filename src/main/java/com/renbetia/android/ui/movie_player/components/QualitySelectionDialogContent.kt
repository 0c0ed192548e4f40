/*
 * Builds the body of a video quality picker: a dark surface with a centered title above a lazily
 * built list. The list holds one QualityItemContent row per entry in qualities. Every row gets the
 * same current quality and the same two callbacks. Tapping any row therefore reports that quality
 * and then closes the picker through onDismiss.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.android.model.VideoQuality

class QualitySelectionDialogContent(
    private val qualities: List<VideoQuality>,
    private val currentQuality: VideoQuality?,
    private val onQualitySelected: (VideoQuality) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = Color(0xFF1E2124)
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With SpaceBetween, the two 1 dp spacers at the ends take the outer slots, which
                // leaves the title centered horizontally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(1.dp))
                    Text("Выберите качество", color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    Spacer(modifier = Modifier.width(1.dp))
                }
                // Puts a 16 dp gap between the title row and the list.
                Spacer(modifier = Modifier.height(16.dp))
                // Rows are made by count, so each index runs from 0 up to qualities.size - 1. An
                // empty list shows only the title.
                LazyColumn {
                    // Each row builds a fresh QualityItemContent through its VideoQuality
                    // constructor and invokes it at once with this LazyItemScope and the index.
                    items(qualities.size) { index ->
                        QualityItemContent(
                            currentQuality,
                            qualities,
                            onDismiss,
                            onQualitySelected
                        )(this, index)
                    }
                }
            }
        }
    }
}
