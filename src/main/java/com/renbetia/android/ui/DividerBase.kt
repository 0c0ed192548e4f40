/*
 * Draws a gray horizontal divider inside a restart group and registers itself to run again on
 * recomposition.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun DividerBase(
    changed: Int,
    composer: ComposerImpl,
) {
    composer.startRestartGroup(-293355097)
    // With no changed flags and a skipping composer, nothing is drawn.
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        CardKt.HorizontalDivider_9IZ8Weo(OffsetKt.padding_VpY3zN4(Modifier, 8f, 16f), 1f, Color.Gray, composer, 438, 0)
    }
    val endRestartGroup = composer.endRestartGroup()
    // A non-null scope gets a DividerBaseContent with classId 0, and that branch calls DividerBase
    // again.
    if (endRestartGroup != null) {
        endRestartGroup.block = DividerBaseContent(changed, 0)
    }
}
