package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState

/**
 * Scrolls to the end of [scrollState] while the season menu is expanded.
 */
internal suspend fun scrollToEndIfExpanded(scrollState: ScrollState, isExpanded: MutableState<Boolean>) {
    if (isExpanded.value) {
        // Scrolls by the remaining distance: maxValue 800 with value 300 scrolls by 500.
        scrollState.scrollBy((scrollState.maxValue - scrollState.value).toFloat())
    }
}
