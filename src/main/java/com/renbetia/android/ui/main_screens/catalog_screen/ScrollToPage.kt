/*
 * Animates the pager to the given page index, suspending until it finishes.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index)
}
