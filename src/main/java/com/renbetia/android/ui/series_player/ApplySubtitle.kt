/*
 * Applies the subtitle picked by the user to the player and records it as the current subtitle.
 * The id "off" turns text tracks off. Any other subtitle sets its language as preferred and, when
 * a loaded text track has the same language and label, pins that exact track with an override.
 */
package com.renbetia.android.ui.series_player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride

import com.renbetia.android.model.SubtitleReceived

internal fun SeriesPlayerViewModel.applySubtitle(subtitle: SubtitleReceived) {
    _currentSubtitle.value = subtitle

    // Ignoring the default and forced flags stops those tracks from being chosen on their own
    // while subtitles are off.
    if (subtitle.id == "off") {
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_FORCED)
            .setPreferredTextLanguage(null)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .build()
    } else {
        // Apply preferred language
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setIgnoredTextSelectionFlags(0)
            .setPreferredTextLanguage(subtitle.language)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .build()

        // Only the text groups the player has already loaded are searched. If none match, the
        // language preference set above is all that applies.
        val available = player.currentTracks.groups
            .filter { it.mediaTrackGroup.type == C.TRACK_TYPE_TEXT }

        available.forEach { group ->
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                if (
                    format.language == subtitle.language &&
                    format.label == subtitle.name
                ) {
                    // The override builds on the parameters just set, so the enabled text type and
                    // the preferred language are kept. Both language and label must match because
                    // several tracks can share one language.
                    val builder = player.trackSelectionParameters
                        .buildUpon()
                        .addOverride(
                            TrackSelectionOverride(
                                group.mediaTrackGroup,
                                i
                            )
                        )

                    player.trackSelectionParameters = builder.build()
                    break
                }
            }
        }
    }

    player.trackSelectionParameters = player.trackSelectionParameters
}
