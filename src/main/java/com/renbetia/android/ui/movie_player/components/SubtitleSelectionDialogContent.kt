/*
 * Draws the subtitle picker. The overload that takes kind picks how to present it, and the
 * four-argument overload lays out a centred title above a lazy list built by catalogList from the
 * subtitles, the current one and both callbacks.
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

import com.google.android.gms.internal.mlkit_vision_common.zzkf
import com.renbetia.android.model.SubtitleReceived

@Composable
private fun DialogContent(
    kind: Int,
    subtitles: List<SubtitleReceived>,
    currentSubtitle: SubtitleReceived,
    onSubtitleSelected: (SubtitleReceived) -> Unit,
    onDismiss: () -> Unit,
) {
    // Kind 0 wraps the content in a full-width dark surface with medium rounded shape, kind 1
    // draws it with no backing, and any other value, negatives included, passes all four arguments
    // to zzkf.SubtitleSelectionDialog instead.
    when (kind) {
        0 -> Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = Color(0xFF1E2124),
        ) { DialogContent(subtitles, currentSubtitle, onSubtitleSelected, onDismiss) }
        1 -> DialogContent(subtitles, currentSubtitle, onSubtitleSelected, onDismiss)
        else -> zzkf.SubtitleSelectionDialog(
            subtitles,
            currentSubtitle,
            onSubtitleSelected,
            onDismiss,
        )
    }
}

@Composable
private fun DialogContent(
    subtitles: List<SubtitleReceived>,
    currentSubtitle: SubtitleReceived,
    onSubtitleSelected: (SubtitleReceived) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Under SpaceBetween, the 1.dp spacers at both ends leave the title midway across the row;
        // removing either spacer shifts it to an edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(1.dp))
            Text(
                "Выберите субтитры",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White,
            )
            Spacer(modifier = Modifier.width(1.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // LazyColumn composes only the rows on screen, and catalogList adds them, taking the
        // current subtitle before the list and onDismiss before onSubtitleSelected.
        LazyColumn { catalogList(currentSubtitle, subtitles, onDismiss, onSubtitleSelected) }
    }
}
