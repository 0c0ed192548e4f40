/*
 * Restart lambda that runs VerticalZonesPreview again with the modifier, both fractions and the
 * three callbacks it captured, so the composer can recompose that call on its own.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SwipeZonesDialogLambda11(
    private val modifier: Modifier,
    private val split: Float,
    private val end: Float,
    private val onFirstChange: (Float) -> Unit,
    private val onSecondChange: (Float) -> Unit,
    private val onDragFinished: () -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed mask is a fixed constant passed through updateChangedFlags, so every restart
        // uses the same flags.
        VerticalZonesPreview(
            this.modifier,
            this.split,
            this.end,
            this.onFirstChange,
            this.onSecondChange,
            this.onDragFinished,
            composer,
            updateChangedFlags(27655)
        )
    }
}
