/*
 * Renders one preset row of the lazy speed list. It looks up the speed at the row index, builds
 * its label and selected flag, and passes a remembered click handler to SpeedPresetItem. Before
 * that, it fills in change bits for the scope and the index from the composer.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

class SpeedSelectionContentItem4(
    private val items: List<Float>,
    private val currentSpeed: Float,
    private val onSpeedSelected: Function1<Float, Unit>
) : Function4<LazyItemScopeImpl, Int, GapComposer, Int, Unit> {
    override fun invoke(
        lazyItemScopeImpl: LazyItemScopeImpl,
        index: Int,
        composer: GapComposer,
        changedFlags: Int
    ) {
        var dirty = changedFlags
        // If changedFlags leaves the scope bits (mask 6) empty, the composer is asked, and 4
        // (changed) or 2 (unchanged) is merged in.
        if ((dirty and 6) == 0) {
            dirty = if (composer.changed(lazyItemScopeImpl)) 4 else 2
            dirty = dirty or changedFlags
        }
        // The index bits (mask 48) are filled the same way: 32 if the index changed, 16 if not.
        if ((dirty and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
            val speed = items[index]
            composer.startReplaceGroup(128646502)
            // Follows Float.toString, so 0.75f gives "0.75x" and 1f gives "1.0x".
            val label = speed.toString() + "x"
            // This is exact float equality, so a current speed of 1.0001f selects no preset.
            val isSelected = speed == currentSpeed
            val changed =
                composer.changed(onSpeedSelected) or composer.changed(speed)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue == Composer.Empty) {
                rememberedValue = SpeedSelectionContentClick(onSpeedSelected, speed)
                composer.updateRememberedValue(rememberedValue)
            }
            SpeedPresetItem(label, isSelected, rememberedValue as Function0<Unit>, composer, 0)
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
