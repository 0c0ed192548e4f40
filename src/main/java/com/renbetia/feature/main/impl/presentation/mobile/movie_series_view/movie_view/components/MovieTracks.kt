/*
 * Lays out a movie's audio and subtitle tracks as wrapping rows of read-only chips under section
 * headers. MovieTracks decides which sections appear. The audio section needs audio tracks or a
 * Dolby entry, and it shows the Dolby badge ahead of the plain track chips. The subtitle section
 * needs at least one subtitle track. Every chip is drawn through BorderTextBox with the shared
 * font size, unselected and with an empty click handler, and a divider closes the block only when
 * both sections are shown.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Podcasts
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.DividerBase
import com.renbetia.feature.main.impl.domain.model.DolbyAudio
import com.renbetia.feature.main.impl.domain.model.Tracks

/**
 * Shared by the Dolby badge and every track chip so that both kinds of chip render at the same
 * text size.
 */
val TrackChipFontSize = 14.sp

private val firstTrackList = listOf(
    Tracks(1, "Русский", "ru"),
    Tracks(2, "English", "en"),
    Tracks(3, "English", "en"),
    Tracks(4, "English", "en"),
    Tracks(5, "English", "en"),
    Tracks(6, "English", "en")
)

private val trackList = listOf(
    Tracks(1, "Русский", "ru"),
    Tracks(2, "English", "en"),
    Tracks(3, "English", "en"),
    Tracks(4, "English", "en"),
    Tracks(5, "English", "en"),
    Tracks(6, "English", "en")
)

private val dolbyAudio = DolbyAudio(6,"5.1")

/**
 * Shows the given label as an unselected, non-clickable chip with a podcast icon. The icon has no
 * content description, so the label text alone describes the chip.
 */
@Composable
fun DolbyTrackBadge(
    source: String,
    modifier: Modifier = Modifier
) {

    BorderTextBox(
        modifier = modifier,
        text = source,
        isSelected = false,
        onClick = {},
        fontSize = TrackChipFontSize,
        icon = {
            Icon(
                imageVector = Icons.Outlined.Podcasts,
                contentDescription = null
            )
        }
    )
}


@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MovieTracks(
    modifier: Modifier = Modifier,
    audioTracks: List<Tracks>,
    subtitleTracks: List<Tracks>,
    dolbyAudio: DolbyAudio? = null
) {

    // A Dolby entry alone is enough to show the audio section. For example, empty audioTracks with
    // a DolbyAudio labelled "5.1" gives a header with a single "5.1" badge.
    val isExistTracks =  audioTracks.isNotEmpty() || dolbyAudio != null
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ){
        if (isExistTracks) {
            Text(
                stringResource(R.string.audio_track),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center

            )

            // Chips wrap onto a new row when the width runs out, with 8.dp gaps between chips and
            // between rows.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Emitted before the loop, so the Dolby badge always comes first in the row.
                dolbyAudio?.let { dolbyAudio ->
                    DolbyTrackBadge(source = dolbyAudio.label)
                }
                // Only each track's title is shown; its other fields do not affect the chip.
                audioTracks.forEach { chip ->
                    BorderTextBox(
                        text = chip.title,
                        isSelected = false,
                        onClick = {},
                        fontSize = TrackChipFontSize
                    )
                }
            }
        }
        // This check does not depend on the audio section, so a movie with only subtitles shows
        // just this block.
        if (subtitleTracks.isNotEmpty()) {
            // Uses vertical padding rather than the audio header's bottom-only padding, which
            // leaves a gap above it when it follows the audio chips.
            Text(
                stringResource(R.string.subtitles),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center

            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                subtitleTracks.forEach { chip ->
                    BorderTextBox(
                        text = chip.title,
                        isSelected = false,
                        onClick = {},
                        fontSize = TrackChipFontSize
                    )
                }
            }
        }
        // The divider needs both sections. Two audio tracks and no subtitles gives no divider, and
        // one audio track plus one subtitle track gives one.
        if (isExistTracks && subtitleTracks.isNotEmpty()) {
            DividerBase(0.dp)
        }

    }

}
