/*
 * Scrolls the pager with animation to the page whose index the tab state holds when called.
 */
package com.renbetia.android.ui.main_screens.home_screen.recently_watched

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

private suspend fun animateToSelectedTab(pagerState: PagerStateImpl, tabIndex: ParcelableSnapshotMutableIntState) {
    pagerState.animateScrollToPage(tabIndex.intValue)
}
