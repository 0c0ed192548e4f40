/*
 * Composable body that draws CustomSpeedSlider with the captured speed and callback; it ignores
 * the changed argument passed to invoke.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class SpeedSelectionDialogLambda11(
    private val speed: Float,
    private val onSpeedSelected: Function1<Float, Unit>,
    changedFlags: Int
) : Function2<GapComposer, Int, Unit> {
    /**
     * Only the low eight bits of changedFlags are kept, so 0x132 becomes 0x32, and or 1 then makes
     * it 0x33.
     */
    private val changedBits: Byte = changedFlags.toByte()

    override fun invoke(composer: GapComposer, changed: Int) {
        CustomSpeedSlider(
            speed,
            onSpeedSelected,
            composer,
            Updater.updateChangedFlags(this.changedBits.toInt() or 1)
        )
    }
}
