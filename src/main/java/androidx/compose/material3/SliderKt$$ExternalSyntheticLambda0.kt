/*
 * Holds every argument of one Slider call and, when invoked with a composer, calls Slider again
 * with the same values so the runtime can re-run that composable by itself. Fields are set once in
 * the constructor and are only read afterwards.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.ranges.ClosedFloatRange

class `SliderKt$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Float,
    @JvmField val `f$1`: Function1<Float, Unit>,
    @JvmField val `f$2`: Modifier,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<Unit>?,
    @JvmField val `f$5`: SliderColors,
    @JvmField val `f$6`: MutableInteractionSourceImpl?,
    private val steps: Int,
    @JvmField val `f$8`: ComposableLambdaImpl?,
    @JvmField val `f$9`: ComposableLambdaImpl?,
    @JvmField val `f$10`: ClosedFloatRange,
    @JvmField val `f$11`: Int,
    changed1: Int
) : Function2<GapComposer, Int, Unit> {
    /**
     * A Byte copy of the steps count is kept in f$7, and changed1 is kept as a Short
     * in f$13.
     */
    @JvmField val `f$7`: Byte = steps.toByte()
    @JvmField val `f$13`: Short = changed1.toShort()

    override fun invoke(composer: GapComposer, flags: Int) {
        // Setting bit 0 of the stored changed mask before the runtime adjusts it makes the re-run
        // Slider count as forced, so it does not skip based on the old flags.
        val updateChangedFlags = Updater.updateChangedFlags(`f$11` or 1)
        Slider(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            steps,
            `f$8`,
            `f$9`,
            `f$10`,
            composer,
            updateChangedFlags,
            `f$13`
        )
    }
}
