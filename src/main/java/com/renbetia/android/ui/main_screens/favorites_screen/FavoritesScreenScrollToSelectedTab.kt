/*
 * Animates the pager to the tab index state's current value, read once when called.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToSelectedTab(pagerState: PagerState, tabIndex: MutableIntState) {
    pagerState.animateScrollToPage(page = tabIndex.intValue)
}
