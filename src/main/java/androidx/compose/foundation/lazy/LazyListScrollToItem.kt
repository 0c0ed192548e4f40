/*
 * Moves a lazy list straight to item index at scroll offset zero.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollScope

suspend fun ScrollScope.snapLazyListToItem(state: LazyListState, index: Int) {
    state.snapToItemIndexInternal(index, 0, true)
}
