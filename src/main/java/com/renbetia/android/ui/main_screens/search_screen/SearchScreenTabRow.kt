/*
 * Builds the tabs of a tab row from tabList, one Tab per title in list order, and marks as
 * selected the tab whose position equals tabIndex. A click launches a coroutine in the given scope
 * that moves the pager to that tab's page. tabIndex itself is not written here, so the selection
 * only moves once other code copies the pager's page back into it. The three classId branches
 * differ only in the coroutine body launched on click and in the label arguments.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.material3.Tab_wqdebIU
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.composableLambda
import com.renbetia.android.ui.movie_series_view.TopMovieBarLabel
import com.renbetia.android.ui.main_screens.catalog_screen.CatalogPageScroll
import com.renbetia.android.ui.main_screens.favorites_screen.FavoritesPageScroll
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch

// Tab row content shared by the search, catalog and favorites screens, selected by classId
class SearchScreenTabRow(
    private val tabList: List<String>,
    private val tabIndex: ParcelableSnapshotMutableIntState,
    private val coroutineScope: ContextScope,
    private val pagerState: PagerStateImpl,
    private val classId: Int
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, i: Int) {
        when (classId) {
            0 -> {
                // The tabs are emitted unless both the flags in i and the composer allow skipping;
                // in that case the whole group is skipped and the tabs composed earlier stay as
                // they are.
                if (i and 11 != 2 || !composer.skipping) {
                    // index is captured separately for each tab, so each click lambda scrolls to
                    // its own tab's page even after tabIndex changes.
                    tabList.forEachIndexed { index, title ->
                        Tab_wqdebIU(
                            index == tabIndex.intValue,
                            {
                                // The click handler cannot suspend, so the suspending pager scroll
                                // runs in a coroutine launched in coroutineScope.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            null,
                            false,
                            composableLambda(composer, 1417083120, TopMovieBarLabel(title, 4)),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            24576
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (i and 11 != 2 || !composer.skipping) {
                    tabList.forEachIndexed { index, title ->
                        Tab_wqdebIU(
                            index == tabIndex.intValue,
                            {
                                // Same as branch 0, except that the launched block is a
                                // CatalogPageScroll built from the pager state and the clicked
                                // tab's position.
                                coroutineScope.launch(
                                    block = CatalogPageScroll(
                                        pagerState,
                                        index
                                    )
                                )
                            },
                            null,
                            false,
                            composableLambda(composer, -2115679513, TopMovieBarLabel(title, 2)),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            24576
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (i and 11 != 2 || !composer.skipping) {
                    tabList.forEachIndexed { index, title ->
                        Tab_wqdebIU(
                            index == tabIndex.intValue,
                            {
                                // Any classId other than 0 or 1 reaches this branch, which
                                // launches a FavoritesPageScroll built from the pager state and
                                // the clicked tab's position.
                                coroutineScope.launch(
                                    block = FavoritesPageScroll(
                                        pagerState,
                                        index
                                    )
                                )
                            },
                            null,
                            false,
                            composableLambda(composer, -1281456682, TopMovieBarLabel(title, 3)),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            24576
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
