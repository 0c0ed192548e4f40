/*
 * Draws one row of a picker list for a video quality, an audio track or a subtitle. Each of the
 * three public constructors sets the kind tag and stores its typed list and callback as Any.
 * invoke reads the kind, casts the item at the given index back to that type and picks the
 * matching headline. A click hands the item to the selection callback and then calls onDismiss. A
 * check mark fills the trailing slot when the row's item equals the current selection.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.android.model.AudioTrackReceived
import com.renbetia.android.model.SubtitleReceived
import com.renbetia.android.model.VideoQuality

/**
 * Only the secondary constructors can build an instance, and each pairs its kind value with a list
 * of the matching type, so the casts in invoke hold.
 */
class QualityItemContent private constructor(
    // 0 = video quality, 1 = audio track, anything else = subtitle
    private val kind: Int,
    private val items: List<Any>,
    private val onQualitySelected: (Any) -> Unit,
    private val onDismiss: () -> Unit,
    private val currentQuality: Any?
) {

    /**
     * The callback cast is unchecked because of generic erasure; it stays sound only because
     * invoke passes this callback VideoQuality items alone.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        quality: VideoQuality?,
        items: List<VideoQuality>,
        onDismiss: () -> Unit,
        onQualitySelected: (VideoQuality) -> Unit
    ) : this(
        kind = 0,
        items = items,
        onQualitySelected = onQualitySelected as (Any) -> Unit,
        onDismiss = onDismiss,
        currentQuality = quality
    )

    /**
     * Sets kind 1, so invoke casts each item to AudioTrackReceived before calling this callback.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        audioTrack: AudioTrackReceived?,
        items: List<AudioTrackReceived>,
        onDismiss: () -> Unit,
        onQualitySelected: (AudioTrackReceived) -> Unit
    ) : this(
        kind = 1,
        items = items,
        onQualitySelected = onQualitySelected as (Any) -> Unit,
        onDismiss = onDismiss,
        currentQuality = audioTrack
    )

    /**
     * Sets kind 2, which invoke handles in its else branch.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        subtitle: SubtitleReceived?,
        items: List<SubtitleReceived>,
        onDismiss: () -> Unit,
        onQualitySelected: (SubtitleReceived) -> Unit
    ) : this(
        kind = 2,
        items = items,
        onQualitySelected = onQualitySelected as (Any) -> Unit,
        onDismiss = onDismiss,
        currentQuality = subtitle
    )

    /**
     * The index must lie between 0 and items.size - 1, or the list lookup throws. LazyColumn's
     * items(count) supplies indices in that range.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Kind 0 comes only from the VideoQuality constructor, so this cast matches the
                // stored list.
                val quality = items[index] as VideoQuality
                // The selected check uses equals against currentQuality, so a null current value
                // marks no row. The dark container color and zero elevations are the same in all
                // three branches.
                ListItem(
                    headlineContent = { QualityHeadline(quality) },
                    modifier = Modifier.clickable {
                        // The choice is delivered before onDismiss runs, so the caller has the new
                        // value when the dialog closes.
                        onQualitySelected(quality)
                        onDismiss()
                    },
                    trailingContent = if (currentQuality == quality) {
                        { SelectedIcon() }
                    } else null,
                    colors = ListItemDefaults.colors(
                        containerColor = Color(0xFF1E2124)
                    ),
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                )
            }
            1 -> {
                // Kind 1 comes only from the AudioTrackReceived constructor.
                val audioTrack = items[index] as AudioTrackReceived
                ListItem(
                    headlineContent = { AudioTrackHeadline(audioTrack) },
                    modifier = Modifier.clickable {
                        onQualitySelected(audioTrack)
                        onDismiss()
                    },
                    trailingContent = if (currentQuality == audioTrack) {
                        { SelectedIcon() }
                    } else null,
                    colors = ListItemDefaults.colors(
                        containerColor = Color(0xFF1E2124)
                    ),
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                )
            }
            else -> {
                // Reached for kind 2, which only the SubtitleReceived constructor sets.
                val subtitle = items[index] as SubtitleReceived
                ListItem(
                    headlineContent = { SubtitleHeadline(subtitle) },
                    modifier = Modifier.clickable {
                        onQualitySelected(subtitle)
                        onDismiss()
                    },
                    trailingContent = if (currentQuality == subtitle) {
                        { SelectedIcon() }
                    } else null,
                    colors = ListItemDefaults.colors(
                        containerColor = Color(0xFF1E2124)
                    ),
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                )
            }
        }
    }
}
