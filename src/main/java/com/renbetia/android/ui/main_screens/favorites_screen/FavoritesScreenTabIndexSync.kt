/*
 * Overwrites the tab index with the pager's current page, the reverse of scrollToSelectedTab.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

fun syncTabIndexWithPager(pagerState: PagerState, tabIndex: MutableIntState) {
    tabIndex.intValue = pagerState.currentPage
}
