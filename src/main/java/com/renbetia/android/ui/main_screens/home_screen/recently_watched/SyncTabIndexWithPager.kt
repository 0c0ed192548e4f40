/*
 * Copies the pager's current page into the tab index state. The page is read by casting a state
 * under scrollPosition to an int state.
 */
package com.renbetia.android.ui.main_screens.home_screen.recently_watched

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

private suspend fun syncTabIndexWithPager(pagerState: PagerStateImpl, tabIndex: ParcelableSnapshotMutableIntState) {
    val currentPage = (pagerState.scrollPosition.mCurrentZoomState as ParcelableSnapshotMutableIntState).intValue
    tabIndex.intValue = currentPage
}
