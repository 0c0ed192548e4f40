package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Snaps the grid to the item at [index] with a zero scroll offset and forces a remeasure.
 */
suspend fun ScrollScope.snapLazyGridToItem(state: LazyGridState, index: Int) {
    val scrollPosition = state.scrollPosition
    if (scrollPosition.index != index || scrollPosition.scrollOffset != 0) {
        // The position really changes: drop running item animations and the old key/index snapshot.
        state.itemAnimator.releaseAnimations()
        state.itemAnimator.keyIndexMap = null
        state.itemAnimator.firstVisibleIndex = -1
    }

    scrollPosition.update(index, 0)
    // Clearing the key stops a later remeasure from moving the position back to the old first
    // item's key.
    scrollPosition.lastKnownFirstItemKey = null
    // This is null before the first layout; the updated position then applies on the next measure.
    state.remeasurement?.forceRemeasure()
}
