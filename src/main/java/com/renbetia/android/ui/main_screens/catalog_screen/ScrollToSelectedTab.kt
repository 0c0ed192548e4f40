/*
 * Animates the pager to the page equal to the current tab index and suspends until the animation
 * ends.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

internal suspend fun scrollToSelectedTab(
    pagerState: PagerState,
    tabIndex: MutableIntState
) {
    pagerState.animateScrollToPage(tabIndex.intValue)
}
