/*
 * Implements one Function1 whose invoke picks a mapping by the immutable classId byte and applies
 * it to the argument. The mappings are unrelated to each other. They format Media3 stream keys and
 * track groups as strings, pull children, ids or keys out of download groups, cards and home
 * blocks, and copy screen states with flags set or toggled. They also configure a Json builder and
 * fill a lazy list. Each branch first casts p1 to the type it expects, so passing any other type
 * throws ClassCastException. Instances hold no state besides classId, so one instance can serve
 * any number of calls.
 */
package com.renbetia.feature.downloads.impl.data.media

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.media3.common.StreamKey
import androidx.media3.common.Tracks

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi

import kotlinx.serialization.json.JsonBuilder

// Shared function object; classId selects which mapping is applied.
class StreamKeysCodecLambda0(
    val classId: Byte,
) : Function1<Any, Any> {
    /**
     * The factory argument is not used, and classId is fixed at 1, so instances built this way
     * format Tracks.Group values.
     */
    constructor(factory: HlsDownloadRequestFactory) : this(1)

    override fun invoke(p1: Any): Any =
        when (classId) {
            0.toByte() -> {
                // Joins the three indices with dots in period, group, stream order, e.g.
                // periodIndex 0, groupIndex 2, streamIndex 1 gives "0.2.1".
                p1 as StreamKey
                "${p1.periodIndex}.${p1.groupIndex}.${p1.streamIndex}"
            }

            1.toByte() -> {
                p1 as Tracks.Group
                // Label and language come from the first track only, so the group must hold at
                // least one track.
                val format = p1.getTrackFormat(0)
                // Lists the bitrate of every track in order, e.g. two tracks at 128000 and 256000
                // give "[128000,256000]"; an unknown bitrate prints as -1 (Format.NO_VALUE), and a
                // null label or language prints as "-".
                val bitrates =
                    (0 until p1.length).joinToString(",") { idx ->
                        p1.getTrackFormat(idx).bitrate.toString()
                    }
                "${format.label ?: "-"}/${format.language ?: "-"} [$bitrates]"
            }

            2.toByte() -> {
                p1 as SeriesDownloadsGroup
                p1.seasons
            }

            3.toByte() -> {
                p1 as SeasonDownloadsGroup
                p1.episodes
            }

            4.toByte() -> {
                p1 as DownloadedItem
                // True only when the state is the Completed type; any other download state yields
                // false.
                p1.state is ItemDownloadState.Completed
            }

            5.toByte() -> {
                p1 as SeriesDownloadsGroup
                p1.seasons
            }

            6.toByte() -> {
                p1 as SeasonDownloadsGroup
                p1.episodes
            }

            7.toByte() -> {
                p1 as DownloadedItem
                p1.id
            }

            8.toByte() -> {
                // Accepts the argument and does nothing with it.
                p1 as DrawScope
                Unit
            }

            9.toByte() -> {
                p1 as Boolean
                Unit
            }

            10.toByte() -> {
                p1 as DownloadedItem
                p1.id
            }

            11.toByte() -> {
                // Builds a prefixed key, e.g. seriesAlphaId "abc" becomes "series_abc".
                p1 as SeriesDownloadsGroup
                "series_${p1.seriesAlphaId}"
            }

            12.toByte() -> {
                p1 as String
                // Returns the string unchanged.
                p1
            }

            13.toByte() -> {
                p1 as SeasonDownloadsGroup
                p1.seasonId
            }

            14.toByte() -> {
                p1 as DownloadedItem
                p1.id
            }

            15.toByte() -> {
                p1 as JsonBuilder
                // Makes the resulting Json skip fields it has no property for instead of failing
                // to decode.
                p1.ignoreUnknownKeys = true
                Unit
            }

            16.toByte() -> {
                p1 as MovieCardUi
                p1.key
            }

            17.toByte() -> {
                p1 as SeriesCardUi
                p1.key
            }

            18.toByte() -> {
                p1 as SeriesState
                // Edit mode is set only when a download panel exists; a null panel stays null.
                p1.copy(downloadPanel = p1.downloadPanel?.copy(isEditMode = true))
            }

            19.toByte() -> {
                p1 as SeriesState
                // Flips the flag, so applying this mapping twice gives back the original voices
                // state.
                p1.copy(
                    voices =
                        p1.voices.copy(
                            isBottomSheetOpened = !p1.voices.isBottomSheetOpened,
                        ),
                )
            }

            20.toByte() -> {
                p1 as SeriesState
                p1.copy(
                    voices =
                        p1.voices.copy(
                            isSubscribeToAllVoices = !p1.voices.isSubscribeToAllVoices,
                        ),
                )
            }

            21.toByte() -> {
                p1 as SeriesState
                p1.copy(
                    voices =
                        p1.voices.copy(
                            isNotify = !p1.voices.isNotify,
                        ),
                )
            }

            22.toByte() -> {
                p1 as ProfileState
                // Sets both update flags and the expired-downloads flag to true whatever their
                // current values.
                p1.copy(
                    appVersionState =
                        p1.appVersionState.copy(
                            isUpdateAvailable = true,
                            hasUpdateData = true,
                        ),
                    downloadState =
                        p1.downloadState.copy(
                            hasExpiredCompletedDownloads = true,
                        ),
                )
            }

            23.toByte() -> {
                p1 as NetworkErrorUi
                p1.copyText
            }

            24.toByte() -> {
                p1 as HistoryItem
                p1.key
            }

            25.toByte() -> {
                p1 as LazyListIntervalContent
                // Adds 20 items, each drawn as a 20.dp tall spacer.
                p1.items(20) {
                    Spacer(Modifier.height(20.dp))
                }
            }

            26.toByte() -> {
                p1 as MovieCardUi
                p1.id
            }

            27.toByte() -> {
                p1 as SeriesCardUi
                p1.key
            }

            28.toByte() -> {
                p1 as HomeBlock
                p1.id
            }

            else -> {
                // Any classId above 28 lands here and reads a HomeBlock id, the same as case 28.
                p1 as HomeBlock
                p1.id
            }
        }
}
