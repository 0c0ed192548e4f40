/*
 * Composable body that draws SpeedSelectionContent with the captured presets, current speed and
 * callback; the changed argument it receives is not used.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class SpeedSelectionDialogLambda3(
    private val items: List<Float>,
    private val speed: Float,
    private val onSpeedSelected: Function1<Float, Unit>,
    changedFlags: Int,
) : Function2<GapComposer, Int, Unit> {
    /**
     * Kept as a Short, so the low 16 bits of changedFlags are forwarded, with bit 0 forced on
     * before Updater.updateChangedFlags.
     */
    private val changedBits: Short = changedFlags.toShort()

    override fun invoke(composer: GapComposer, changed: Int) {
        SpeedSelectionContent(
            items,
            speed,
            onSpeedSelected,
            composer,
            Updater.updateChangedFlags(this.changedBits.toInt() or 1)
        )
    }
}
