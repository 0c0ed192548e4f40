/*
 * Fills a LazyListScope with movie sections, using one of twelve bodies picked by the classId
 * given at construction; each body casts p1 to LazyListScope and adds items to it. Eleven bodies
 * add one item per element of list, built from a key builder, a content-type builder and a
 * MoviesPageMovieSection4 item body that all receive the same list, with function passed into the
 * item body. Body 2 instead treats list as HomeBlockGroup entries. It adds an "empty" placeholder
 * when there are none, and otherwise a header item followed by that group's blocks for each group.
 * Apart from body 2, the bodies differ only in byte tags and helper classes.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.`TabRowDefaults$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.ComposableLambdaImpl

import coil.util.ContinuationCallback

import com.renbetia.feature.downloads.impl.data.media.StreamKeysCodecLambda0
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockGroup
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryItemHistoryGroupItems4
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.HomeCustomizationScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.SeriesViewSeriesGenres2
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreenLambda6
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SelectionDialogSelectionList3

/**
 * list is only measured here and handed to the helper objects; function is never called in this
 * class, only forwarded to each MoviesPageMovieSection4.
 */
class MoviesPageLambda2(
    private val list: List<*>,
    private val function: (Any?) -> Unit,
    private val classId: Byte,
) : Function1<Any?, Unit> {

    /**
     * p1 must be a LazyListScope in every branch, otherwise the cast throws ClassCastException
     * before any item is added.
     */
    override fun invoke(p1: Any?) {
        // classId is fixed per instance, so an instance always emits the same layout; any value
        // outside 0 to 10 falls to the else body.
        when(classId.toInt()){

            0 -> {
                val items = p1 as LazyListScope
                // The byte given to each helper selects its behaviour; branch 0 pairs tags 26, 14,
                // 8 and 0, and changing one tag alone changes that helper's behaviour.
                val getKey = StreamKeysCodecLambda0(26.toByte())
                // count is read once, so an empty list yields zero items, and later changes to
                // list are not seen until this lambda runs again.
                val count = list.size
                val key = ContinuationCallback(getKey, list, 14.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 8.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 0.toByte())

                // items calls key, contentType and itemContent for each index from 0 to count
                // minus 1. Keys must be unique across the whole lazy list, because Compose rejects
                // a repeated key.
                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }


            // Same steps as branch 0, with tags 27, 15, 9 and 4 in place of 26, 14, 8 and 0.
            1 -> {
                val items = p1 as LazyListScope
                val getKey = StreamKeysCodecLambda0(27.toByte())
                val count = list.size
                val key = ContinuationCallback(getKey, list, 15.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 9.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 4.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }



            // Grouped layout: list is read as HomeBlockGroup entries instead of flat items.
            2 -> {
                val items = p1 as LazyListScope

                // With an empty list the forEach below adds nothing, so the "empty" item is the
                // only entry; a non-empty list gets no placeholder.
                if (list.isEmpty()) {
                    items.item(
                        key = "empty",
                        content = HomeCustomizationScreenKt.`lambda$999550330`
                    )
                }

                // The unchecked cast checks no elements, so a non-HomeBlockGroup entry throws
                // ClassCastException only when forEach reaches it.
                @Suppress("UNCHECKED_CAST")
                val listHomeGroups = list as List<HomeBlockGroup>
                // LazyListScope lays items out in call order, so each header lands directly above
                // its own blocks. Titles must be distinct, since a title "Top" always yields key
                // "header_Top".
                listHomeGroups.forEach { group ->

                    items.item(
                        key = "header_${group.title}",
                        content = ComposableLambdaImpl(
                            -1319101721,
                            true,
                            `TabRowDefaults$$ExternalSyntheticLambda0`(group, 9.toByte())
                        )
                    )

                    // A group with no blocks still gets its header, followed by zero block items.
                    val movieBlocks = group.blocks
                    val getKey = StreamKeysCodecLambda0(29.toByte())
                    val count = movieBlocks.size
                    // Key, content type and item body are built over this group's blocks, not over
                    // the outer list, so indices restart at 0 for each group.
                    val key = ContinuationCallback(getKey, movieBlocks, 16.toByte())
                    val contentType = HistoryItemHistoryGroupItems4(movieBlocks, 10.toByte())
                    val itemContent = MoviesPageMovieSection4(movieBlocks, function, 5.toByte())

                    items.items(
                        count = count,
                        key = key,
                        contentType = contentType,
                        itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                    )
                }
            }

            // Branches 3 to 9 repeat this pattern, using PersonScreenLambda6 to get keys; they
            // differ only in the four byte tags.
            3 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(1.toByte())

                // For branch 3 the tags are 1, 18, 12 and 6; tags stay distinct across branches,
                // so keep them paired when copying a branch.
                val count = list.size
                val key = ContinuationCallback(getKey, list, 18.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 12.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 6.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            4 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(2.toByte())

                val count = list.size
                val key = ContinuationCallback(getKey, list, 19.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 13.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 7.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            5 -> {
                val items = p1 as LazyListScope
                val getKey = PersonScreenLambda6(4.toByte())
                val count = list.size
                val key = ContinuationCallback(getKey, list, 20.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 14.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 8.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            6 -> {
                val items = p1 as LazyListScope
                val getKey = PersonScreenLambda6(12.toByte())
                val count = list.size
                val key = ContinuationCallback(getKey, list, 25.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 20.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 13.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            7 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(13.toByte())

                val count = list.size
                val key = ContinuationCallback(getKey, list, 26.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 21.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 14.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            8 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(16.toByte())

                val count = list.size
                val key = ContinuationCallback(getKey, list, 27.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 22.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 15.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            9 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(17.toByte())

                val count = list.size
                val key = ContinuationCallback(getKey, list, 29.toByte())
                val contentType = HistoryItemHistoryGroupItems4(list, 23.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 16.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            // Branch 10 builds keys with SeriesViewSeriesGenres2 and content types with
            // SelectionDialogSelectionList3, unlike branches 3 to 9.
            10 -> {
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(24.toByte())

                val count = list.size
                // SeriesViewSeriesGenres2 takes the tag first and getKey last, the reverse of
                // ContinuationCallback's argument order.
                val key = SeriesViewSeriesGenres2(6.toByte(), list, getKey)
                val contentType = SelectionDialogSelectionList3(list, 1.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 18.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }

            else -> {
                // Same as branch 10 for keys, using tag 0 and getKey tag 23, but it returns to
                // HistoryItemHistoryGroupItems4 for content types.
                val items = p1 as LazyListScope

                val getKey = PersonScreenLambda6(23.toByte())

                val count = list.size
                val key = SeriesViewSeriesGenres2(0.toByte(), list, getKey)
                val contentType = HistoryItemHistoryGroupItems4(list, 29.toByte())
                val itemContent = MoviesPageMovieSection4(list, function, 17.toByte())

                items.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(802480018, true,  itemContent)
                )
            }
        }
    }
}
