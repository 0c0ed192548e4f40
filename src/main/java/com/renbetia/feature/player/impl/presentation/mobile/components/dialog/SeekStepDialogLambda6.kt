/*
 * Fills the thumb slot of a Material3 slider. Each kind draws SliderDefaults.Thumb with the
 * captured interactionSource and slider colours built from white, so the thumb's press and drag
 * feedback follows whatever interactions that source records. Kind 1 passes Modifier explicitly.
 * Kind 0 and the other kinds pass null and use different flag arguments.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color

class SeekStepDialogLambda6(
    val interactionSource: MutableInteractionSourceImpl,
    val kind: Byte,
) : Function3<SliderState, GapComposer, Int, Unit> {
    // kind selects the composable block this instance renders
    override operator fun invoke(sliderState: SliderState, composer: GapComposer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // Unlike the two-argument lambdas, the skip check masks changed with 0x11 and
                // compares with 16, so the thumb is skipped only when those bits match.
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val defaults = SliderDefaults.INSTANCE
                    // The colours are rebuilt on every composition from white through
                    // SliderDefaults.colors.
                    val colors = SliderDefaults.colors_q0g_0yA(Color.White, composer)
                    defaults.Thumb_9LiSoMs(interactionSource, null, colors, false, 0L, composer, 196614, 26)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val defaults = SliderDefaults.INSTANCE
                    val colors = SliderDefaults.colors_q0g_0yA(Color.White, composer)
                    // This kind passes the modifier explicitly as Modifier instead of leaving it
                    // null.
                    defaults.Thumb_9LiSoMs(
                        interactionSource,
                        `Modifier$Companion`.`$$INSTANCE`,
                        colors,
                        false,
                        0L,
                        composer,
                        196662,
                        24,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val defaults = SliderDefaults.INSTANCE
                    val colors = SliderDefaults.colors_q0g_0yA(Color.White, composer)
                    defaults.Thumb_9LiSoMs(interactionSource, null, colors, false, 0L, composer, 196614, 26)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
