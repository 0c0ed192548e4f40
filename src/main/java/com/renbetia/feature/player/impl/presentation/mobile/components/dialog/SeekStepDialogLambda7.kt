/*
 * Draws a slider track as a Canvas that fills the width and is fixed at 4dp high. Its draw
 * callback is built from the captured fraction. The callback is cached in the composer's
 * remembered slot. It is rebuilt only when fraction differs from the last composition or nothing
 * is stored yet. The two kinds differ only in the second argument given to the callback
 * constructor.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.SliderState
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.`Modifier$Companion`

class SeekStepDialogLambda7(
    val fraction: Float,
    val kind: Byte,
) : Function3<SliderState, GapComposer, Int, Unit> {
    // kind selects the composable block this instance renders
    override operator fun invoke(sliderState: SliderState, composer: GapComposer, changed: Int) {
        val empty = `Composer$Companion`.Empty
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (kind.toInt()) {
            0 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // fillMaxWidth(1.0f) takes all the width offered, and height fixes the track
                    // at 4dp.
                    val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 4.0f)
                    // Draw callback is remembered until the fraction changes
                    val fractionChanged = composer.changed(fraction)
                    // changed is called on every pass before rememberedValue, so the order of slot
                    // reads stays stable. Empty marks a slot with nothing stored yet.
                    var onDraw = composer.rememberedValue()
                    // Example: if fraction goes from 0.3 to 0.5, changed is true and a new
                    // callback holding 0.5 replaces the old one. If it stays 0.5, the stored
                    // callback is reused.
                    if (fractionChanged || onDraw === empty) {
                        onDraw = `BottomSheetKt$$ExternalSyntheticLambda18`(fraction, 2)
                        composer.updateRememberedValue(onDraw)
                    }
                    // The remembered slot holds Any, so it is cast to a function for Canvas's draw
                    // parameter.
                    ImageKt.Canvas(modifier, onDraw as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 4.0f)
                    val fractionChanged = composer.changed(fraction)
                    var onDraw = composer.rememberedValue()
                    if (fractionChanged || onDraw === empty) {
                        // Same caching as kind 0, with 3 instead of 2 as the second constructor
                        // argument.
                        onDraw = `BottomSheetKt$$ExternalSyntheticLambda18`(fraction, 3)
                        composer.updateRememberedValue(onDraw)
                    }
                    ImageKt.Canvas(modifier, onDraw as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
