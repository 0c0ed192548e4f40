/*
 * Packs five one-argument callbacks into one class, choosing a branch by classId and casting
 * target and the argument per branch. The float field serves each branch differently: a predictive
 * back progress for sheet scaling, a divisor on transition play time, a value compared to 30 and
 * 90 for drags, an x offset in dp, or a playback progress copied into player state.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class BottomSheetLambda13
    constructor(
    @JvmField val target: Any?,
    @JvmField val progress: Float,
    @JvmField val classId: Byte
) : Function1<Any?, Any?> {
    // Stores the BooleanRef in target with classId 2, the drag-gesture branch.
    constructor(progress: Float, ref: Ref.BooleanRef) : this(ref, progress, 2)

    override fun invoke(value: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val state = target as SheetState
                val graphicsLayer = value as ReusableGraphicsLayerScope
                val newOffset = state.anchoredDraggableState.offsetDelegate.floatValue
                // Height half of the packed layer size
                val sheetHeight = Float.fromBits((graphicsLayer.size.packedValue and 0xFFFFFFFFL).toInt())
                // Skipped while the offset or height is NaN or the height is zero, since the
                // origin divides by the height. With offset 200 and height 800, the pivot y is
                // 1.25, below the layer's bottom edge.
                if (!newOffset.isNaN() && !sheetHeight.isNaN() && sheetHeight != 0.0f) {
                    graphicsLayer.scaleX = calculateSheetPredictiveBackScaleX(graphicsLayer, progress)
                    graphicsLayer.scaleY = calculateSheetPredictiveBackScaleY(graphicsLayer, progress)
                    graphicsLayer.transformOrigin = TransformOrigin(0.5f, (newOffset + sheetHeight) / sheetHeight)
                }
                Unit
            }

            1 -> {
                val transition = target as Transition<*>
                val lastLoadedTarget = value as Long
                val seeking = transition.isSeeking
                val future = transition.startTimeNanosDelegate
                // Frames are ignored while seeking. The first frame while the start is still
                // Long.MIN_VALUE records its time as the start and sets the transition state's
                // flag to true.
                if (!seeking) {
                    if (future.longValue == Long.MIN_VALUE) {
                        future.longValue = lastLoadedTarget
                        (transition.transitionState.mBuilder as ParcelableSnapshotMutableState<Boolean>).value = true
                    }
                    var playTimeNanos = lastLoadedTarget - future.longValue
                    val speed = progress
                    // Elapsed time is divided by progress, so 32,000,000 ns at progress 2.0
                    // becomes 16,000,000 ns. A zero progress skips the division and passes true to
                    // onFrame.
                    if (speed != 0.0f) {
                        playTimeNanos = (playTimeNanos.toDouble() / speed).roundToLong()
                    }
                    transition.playTimeNanos = playTimeNanos
                    val isInitialized = speed == 0.0f
                    transition.onFrame(isInitialized, playTimeNanos)
                }
                Unit
            }

            2 -> {
                val ref = target as Ref.BooleanRef
                val dragPosition = value as DraggableGestureConnection
                val initialValue = dragPosition.gestureState == "waiting"
                val orientation = dragPosition.orientation
                // Horizontal drags qualify when progress is at most 30, and vertical ones when it
                // is above 30 and at most 90. Without an orientation, nothing qualifies.
                val dragStartOrientation = if (orientation != null) {
                    if (orientation == Orientation.Horizontal) {
                        progress <= 30.0f
                    } else {
                        progress > 30.0f && progress <= 90.0f
                    }
                } else {
                    false
                }
                // The ref is sticky: once a waiting gesture qualifies, it stays true for later
                // calls. The branch returns its negation, so it keeps returning false from then
                // on.
                val isInitialized = if (initialValue && dragStartOrientation) true else ref.element
                ref.element = isInitialized
                !isInitialized
            }

            3 -> {
                val measuredHeight = target as Placeable
                val scope = value as Placeable.PlacementScope
                with(scope) {
                    // progress is read as dp and rounded to whole pixels for x, while y and zIndex
                    // stay zero.
                    measuredHeight.place(progress.dp.roundToPx(), 0, 0.0f)
                }
                Unit
            }

            else -> {
                val playbackProgress = value as PlayerState
                val bufferedPercentage = target as PlayerViewModel
                // Returns a copy of the state with the player's current buffered percentage and
                // this progress, keeping all other fields.
                playbackProgress.copy(
                    bufferedPercentage = bufferedPercentage.player.bufferedPercentage,
                    progress = progress
                )
            }
        }
    }
}
