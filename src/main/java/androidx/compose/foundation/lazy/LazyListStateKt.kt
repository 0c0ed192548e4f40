/*
 * Supplies a LazyListState that is kept across recomposition and restored from saved state through
 * its Saver, plus a measure result that describes an empty, zero-size layout.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun rememberLazyListState(): LazyListState {
    // With no inputs, a change of input can never reset the state; it lasts as long as this call
    // site keeps its saved entry.
    return rememberSaveable(
        inputs = arrayOf<Any>(),
        saver = LazyListState.Saver,
        init = { LazyListState() },
    )
}

/**
 * One shared result with no first item, zero size and unit density, and a coroutine scope built on
 * an empty context.
 */
internal val EmptyLazyListMeasureResult =
    LazyListMeasureResult(
        null,
        0,
        false,
        0f,
        object : MeasureResult {
            override val width: Int = 0
            override val height: Int = 0
            override val alignmentLines: Map<AlignmentLine, Int> = emptyMap()

            // There are no children, so placing does nothing.
            override fun placeChildren() {}
        },
        0f,
        false,
        CoroutineScope(EmptyCoroutineContext),
        Density(1f),
        Constraints(),
        emptyList(),
        0,
        0,
        0,
        Orientation.Vertical,
        0,
        0
    )
