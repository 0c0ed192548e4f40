/*
 * Four single-argument callbacks act on one SliderState, and `$r8$classId` picks which one runs.
 * They apply a new value, record the thumb's measured size, set the value from an accessibility
 * request with snapping to steps, and end a drag gesture. Each branch casts the untyped argument
 * to the type it expects, so the class id and the argument type must match or the cast throws.
 * Value updates go through onValueChange when one is set and write state.value directly only
 * otherwise.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.jvm.functions.Function1

class `SliderKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: SliderState,
    @JvmField val `$r8$classId`: Byte
) : Function1<Any?, Any?> {
    /**
     * This constructor keeps only the state and always selects the size branch. Density and state1
     * are not stored.
     */
    constructor(density: Density, state: SliderState, state1: MutableState<*>) : this(state, 1)

    override fun invoke(p: Any?): Any? {
        val state = `f$0`
        // `$r8$classId` selects which of the merged lambda bodies runs
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val v = p as Float
                val onValueChange = state.onValueChange
                if (onValueChange != null) {
                    onValueChange.invoke(v)
                } else {
                    state.value = v
                }
                Unit
            }

            1 -> {
                val size = p as IntSize
                state.thumbWidth = size.width
                state.thumbHeight = size.height
                Unit
            }

            2 -> {
                val f = p as Float
                val valueRange = state.valueRange

                // Clamp to the range, then snap to the nearest tick when steps are set
                val clampedFraction = f.coerceIn(valueRange.start, valueRange.endInclusive)
                val actualSteps = state.steps
                var discreteFraction = clampedFraction

                if (actualSteps > 0) {
                    // Worked example: with range 0..1 and steps 3, totalUnits is 4 and the
                    // candidates are 0, 0.25, 0.5, 0.75 and 1. An input of 0.6 has distances 0.6,
                    // 0.35, 0.1, 0.15 and 0.4, so 0.5 is chosen.
                    val totalUnits = actualSteps + 1
                    var closestDist = Float.POSITIVE_INFINITY
                    var nearestStepValue = clampedFraction

                    var index = 0
                    do {
                        val stepUnitFraction = index.toFloat() / totalUnits
                        val currentStepValue = lerp(valueRange.start, valueRange.endInclusive, stepUnitFraction)
                        val distanceToCurrent = currentStepValue - clampedFraction
                        val absoluteDistance = abs(distanceToCurrent)
                        // Because the test is <=, a later tick wins a tie, so 0.375 (halfway
                        // between 0.25 and 0.5) snaps to 0.5.
                        if (absoluteDistance <= closestDist) {
                            nearestStepValue = currentStepValue
                            closestDist = absoluteDistance
                        }
                        index++
                    } while (index <= totalUnits)

                    discreteFraction = nearestStepValue
                }

                var hasChangedValue = false

                // The branch returns true only when the snapped value differs from the current
                // one, and only then does onValueChangeFinished also fire. A request that changes
                // nothing returns false and triggers no callbacks.
                if (discreteFraction != state.valueState) {
                    if (discreteFraction != state.valueState) {
                        val onValueChange = state.onValueChange
                        if (onValueChange != null) {
                            onValueChange.invoke(discreteFraction)
                        } else {
                            state.value = discreteFraction
                        }
                    }

                    val onValueChangeFinished = state.onValueChangeFinished
                    onValueChangeFinished?.invoke()
                    hasChangedValue = true
                }

                hasChangedValue
            }

            else -> {
                // The offset is not read. A zero raw delta is dispatched first, and then the
                // state's gesture end action runs.
                val offset = p as Offset
                state.dispatchRawDelta(0.0f)
                state.gestureEndAction.invoke()
                Unit
            }
        }
    }
}
