/*
 * Copies the pager's current page into the shared tab index, the reverse of scrollToSelectedTab.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

internal fun syncTabIndex(
    pagerState: PagerState,
    tabIndex: MutableIntState
) {
    tabIndex.intValue = pagerState.currentPage
}
