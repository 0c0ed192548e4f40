/*
 * Draws an 18dp step-button icon with no content description. The icon comes from the constructor,
 * so the caller picks the glyph. The tint depends only on enabled: plain white when true, and
 * white with 0.25 alpha when false, so a disabled button looks faded.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class SeekStepDialogLambda10(
    val enabled: Boolean,
    val icon: ImageVector,
    val kind: Byte,
) : Function2<GapComposer, Int, Unit> {
    // kind selects the composable block this instance renders
    override operator fun invoke(composer: GapComposer, changed: Int) {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (kind.toInt()) {
            0 -> {
                // Drawing is skipped when changed and 3 equals 2, which leaves the icon as last
                // composed.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Dimmed tint when the button is disabled
                    val tint = if (enabled) Color.White else Color.`copy_wmQWz5c$default`(Color.White, 0.25f, 14)
                    val modifier = SizeKt.size_3ABfNKs(companion, 18.0f)
                    IconKt.Icon_ww6aTOc_2(icon, null, modifier, tint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip check, size and tint rules as kind 0.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val tint = if (enabled) Color.White else Color.`copy_wmQWz5c$default`(Color.White, 0.25f, 14)
                    val modifier = SizeKt.size_3ABfNKs(companion, 18.0f)
                    IconKt.Icon_ww6aTOc_2(icon, null, modifier, tint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
