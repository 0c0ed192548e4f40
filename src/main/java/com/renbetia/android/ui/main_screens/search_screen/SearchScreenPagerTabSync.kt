/*
 * Copies the pager's current page into the shared tab index, so after a swipe anything that reads
 * tabIndex, such as the selected tab and indicator, matches the page shown.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.CoroutineScope

class SearchScreenPagerTabSync(
    private val pagerState: PagerStateImpl,
    private val tabIndex: ParcelableSnapshotMutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabIndex.intValue = pagerState.currentPage
    }
}
