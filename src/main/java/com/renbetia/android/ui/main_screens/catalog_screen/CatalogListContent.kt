/*
 * Builds the rows of a lazy list from one of four lists: category names, audio tracks, video
 * qualities or subtitles. Each typed secondary constructor tags its list with a kind number and
 * forwards to the primary constructor, which keeps everything in untyped fields. invoke, called
 * with the list scope, switches on that kind and casts the fields back to emit one catalogListItem
 * or qualityItem row per entry. Since the class is itself a (LazyListScope) -> Unit, an instance
 * can be passed as list content.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.renbetia.android.model.AudioTrackReceived
import com.renbetia.android.model.SubtitleReceived
import com.renbetia.android.model.VideoQuality

internal class CatalogListContent : (LazyListScope) -> Unit {
    /**
     * Kind 0, where the expanded state and both navigation callbacks go into the fields of the
     * same name.
     */
    constructor(
        page: List<String>,
        tabIndex: Int,
        expanded: MutableState<Boolean>,
        navigateToSeriesCategoryScreen: (String) -> Unit,
        navigateToMoviesCategoryScreen: (String) -> Unit
    ) : this(0, page, tabIndex, expanded, navigateToSeriesCategoryScreen, navigateToMoviesCategoryScreen)

    /**
     * Kind 2. In this and the next two constructors the arguments are forwarded crosswise: the
     * selection callback lands in the expanded field, the expanded callback lands in
     * navigateToSeriesCategoryScreen, and the selected value lands in
     * navigateToMoviesCategoryScreen.
     */
    constructor(
        tabIndex: Int,
        selectedQuality: VideoQuality,
        qualities: List<VideoQuality>,
        expanded: () -> Unit,
        navigateToSeriesCategoryScreen: (VideoQuality) -> Unit
    ) : this(2, qualities, tabIndex, navigateToSeriesCategoryScreen, expanded, selectedQuality)

    constructor(
        tabIndex: Int,
        selectedAudioTrack: AudioTrackReceived,
        audioTracks: List<AudioTrackReceived>,
        expanded: () -> Unit,
        navigateToSeriesCategoryScreen: (AudioTrackReceived) -> Unit
    ) : this(1, audioTracks, tabIndex, navigateToSeriesCategoryScreen, expanded, selectedAudioTrack)

    constructor(
        tabIndex: Int,
        selectedSubtitle: SubtitleReceived,
        subtitles: List<SubtitleReceived>,
        expanded: () -> Unit,
        navigateToSeriesCategoryScreen: (SubtitleReceived) -> Unit
    ) : this(3, subtitles, tabIndex, navigateToSeriesCategoryScreen, expanded, selectedSubtitle)

    // 0: categories, 1: audio tracks, 2: video qualities, other: subtitles
    private val kind: Int
    private val categories: List<Any>
    private val tabIndex: Int
    private val expanded: Any
    /**
     * Holds the (String) -> Unit series callback for kind 0, and the () -> Unit passed in as
     * expanded for every other kind.
     */
    private val navigateToSeriesCategoryScreen: Any
    /**
     * Holds the movies callback for kind 0; for other kinds it holds the selected item, which is
     * passed on unchanged as qualityItem's third argument.
     */
    private val navigateToMoviesCategoryScreen: Any

    constructor(
        kind: Int,
        categories: List<Any>,
        tabIndex: Int,
        expanded: Any,
        navigateToSeriesCategoryScreen: Any,
        navigateToMoviesCategoryScreen: Any
    ) {
        this.kind = kind
        this.categories = categories
        this.tabIndex = tabIndex
        this.expanded = expanded
        this.navigateToSeriesCategoryScreen = navigateToSeriesCategoryScreen
        this.navigateToMoviesCategoryScreen = navigateToMoviesCategoryScreen
    }

    override fun invoke(content: LazyListScope) {
        val cats = categories
        when (kind) {
            // These casts must match what the kind 0 constructor stored: a String item, a
            // MutableState<Boolean> and two (String) -> Unit callbacks.
            0 -> content.items(cats) { item ->
                catalogListItem(
                    item as String,
                    cats,
                    tabIndex,
                    expanded as MutableState<Boolean>,
                    navigateToSeriesCategoryScreen as (String) -> Unit,
                    navigateToMoviesCategoryScreen as (String) -> Unit
                )
            }

            1 -> content.items(cats) { item ->
                qualityItem(
                    item as AudioTrackReceived,
                    tabIndex,
                    navigateToMoviesCategoryScreen,
                    cats,
                    navigateToSeriesCategoryScreen as () -> Unit,
                    expanded as (AudioTrackReceived) -> Unit
                )
            }

            2 -> content.items(cats) { item ->
                qualityItem(
                    item as VideoQuality,
                    tabIndex,
                    navigateToMoviesCategoryScreen,
                    cats,
                    navigateToSeriesCategoryScreen as () -> Unit,
                    expanded as (VideoQuality) -> Unit
                )
            }

            else -> content.items(cats) { item ->
                qualityItem(
                    item as SubtitleReceived,
                    tabIndex,
                    navigateToMoviesCategoryScreen,
                    cats,
                    navigateToSeriesCategoryScreen as () -> Unit,
                    expanded as (SubtitleReceived) -> Unit
                )
            }
        }
    }
}
