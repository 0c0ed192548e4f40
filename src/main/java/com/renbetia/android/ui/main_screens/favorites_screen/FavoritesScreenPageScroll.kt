/*
 * Suspends while the pager animates to the given page index.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
