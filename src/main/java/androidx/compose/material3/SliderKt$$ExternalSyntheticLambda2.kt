/*
 * Captures the arguments of one Thumb_9LiSoMs call and replays them when invoked with a composer,
 * so the runtime can re-run just the thumb. The flags argument of invoke is ignored, and the
 * stored f$6 is sent instead with bit 0 set.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class `SliderKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: MutableInteractionSourceImpl,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: SliderColors,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Long,
    @JvmField val `f$6`: Int
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, flags: Int) {
        Thumb_9LiSoMs(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            composer,
            Updater.updateChangedFlags(`f$6` or 1)
        )
    }
}
