/*
 * Wraps SelectionList for each kind of player choice: video qualities, subtitle tracks, audio
 * tracks, release groups and resize modes. Each list chooses only the label for its items and
 * passes the current item and the selection callback through unchanged. The release-group overload
 * also supplies a badge, which is unavailableText for a group whose rg is not in availableRgs and
 * null otherwise.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup
import com.renbetia.feature.player.impl.presentation.common.model.ResizeModeOption
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SelectionList

/**
 * Qualities are labelled by their resolution text alone.
 */
@Composable
fun QualityList(qualities: List<VideoQuality>, current: VideoQuality?, onSelect: (VideoQuality) -> Unit) =
    SelectionList(qualities, currentItem = current, itemContent = { it.resolution }, onItemSelected = onSelect)

@Composable
fun SubtitleTrackList(tracks: List<SubtitleReceived>, current: SubtitleReceived?, onSelect: (SubtitleReceived) -> Unit) =
    SelectionList(tracks, currentItem = current, itemContent = { it.name }, onItemSelected = onSelect)

/** The audio tracks of a movie or of an offline title. */
@Composable
fun AudioTrackList(tracks: List<AudioTrackReceived>, current: AudioTrackReceived?, onSelect: (AudioTrackReceived) -> Unit) =
    SelectionList(tracks, currentItem = current, itemContent = { it.name }, onItemSelected = onSelect)

/** The voices (release groups) of a series; those the episode lacks carry [unavailableText] as their badge. */
@Composable
fun AudioTrackList(
    groups: List<ReleaseGroup>,
    current: ReleaseGroup?,
    availableRgs: Set<String>,
    unavailableText: String,
    onSelect: (ReleaseGroup) -> Unit,
) = SelectionList(
    groups,
    currentItem = current,
    itemContent = { it.displayName },
    onItemSelected = onSelect,
    itemBadge = { group -> unavailableText.takeIf { group.rg !in availableRgs } },
)

/**
 * The label is looked up through stringResource from each option's nameRes, so it follows the
 * app's locale and can only be read inside composition.
 */
@Composable
fun ResizeModeList(options: List<ResizeModeOption>, current: ResizeModeOption?, onSelect: (ResizeModeOption) -> Unit) =
    SelectionList(options, currentItem = current, itemContent = { stringResource(it.nameRes) }, onItemSelected = onSelect)
