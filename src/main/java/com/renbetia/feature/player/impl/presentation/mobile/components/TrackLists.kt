package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup
import com.renbetia.feature.player.impl.presentation.common.model.ResizeModeOption
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SelectionList

@Composable
fun QualityList(qualities: List<VideoQuality>, current: VideoQuality?, onSelect: (VideoQuality) -> Unit) =
    SelectionList(qualities, current, { Label(it.resolution) }, onSelect)

@Composable
fun SubtitleTrackList(tracks: List<SubtitleReceived>, current: SubtitleReceived?, onSelect: (SubtitleReceived) -> Unit) =
    SelectionList(tracks, current, { Label(it.name) }, onSelect)

/** The audio tracks of a movie or of an offline title. */
@Composable
fun AudioTrackList(tracks: List<AudioTrackReceived>, current: AudioTrackReceived?, onSelect: (AudioTrackReceived) -> Unit) =
    SelectionList(tracks, current, { Label(it.name) }, onSelect)

/** The voices (release groups) of a series; those the episode lacks say [unavailableText]. */
@Composable
fun AudioTrackList(
    groups: List<ReleaseGroup>,
    current: ReleaseGroup?,
    availableRgs: Set<String>,
    unavailableText: String,
    onSelect: (ReleaseGroup) -> Unit,
) = SelectionList(groups, current, { group ->
    Column {
        Label(group.displayName)
        if (group.rg !in availableRgs) Text(unavailableText, color = Colors.grayText, style = MaterialTheme.typography.labelSmall)
    }
}, onSelect)

@Composable
fun ResizeModeList(options: List<ResizeModeOption>, current: ResizeModeOption?, onSelect: (ResizeModeOption) -> Unit) =
    SelectionList(options, current, { Label(stringResource(it.nameRes)) }, onSelect)

@Composable
private fun Label(text: String) = Text(text, color = Color.White, style = MaterialTheme.typography.bodyMedium)
