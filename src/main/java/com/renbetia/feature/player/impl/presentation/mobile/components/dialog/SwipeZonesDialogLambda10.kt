/*
 * Draws three tinted zones across a BoxWithConstraints, with two draggable dividers between them.
 * The fractions split and end set the divider positions as parts of the total width. The zones are
 * sized from these fractions in dp, while the dividers receive the same fractions plus the pixel
 * width. Each divider reports moves through its own callback and both share onDragFinished, so the
 * caller owns the fraction state and passes updated values back on the next composition.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

class SwipeZonesDialogLambda10(
    private val split: Float,
    private val end: Float,
    private val onFirstChange: (Float) -> Unit,
    private val onDragFinished: () -> Unit,
    private val onSecondChange: (Float) -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var changedFlags = changed
        // When the caller gave no change information for scope (bits 1 and 2 clear), the composer
        // is asked directly, and the answer is recorded as 4 for changed or 2 for unchanged.
        if (changedFlags and 6 == 0) changedFlags =
            changedFlags or (if (composer.changed(scope)) 4 else 2)
        // The body is skipped only when the flags report scope unchanged and recomposition is not
        // forced; skipToGroupEnd then keeps the previous zones and handles.
        if (composer.shouldExecute(changedFlags and 19 != 18, changedFlags and 1)) {
            val widthPx: Float = scope.constraints.maxWidth.toFloat()

            // Левая зона (яркость)
            Box(
                with(scope) { Modifier.fillMaxHeight().width(maxWidth * split).align(Alignment.CenterStart) }
                    .background(color = brightnessColor.copy(alpha = 0.45f), shape = RectangleShape),
                composer,
                0
            )

            // Средняя зона (эпизоды)
            Box(
                with(scope) {
                    // With split 0.3 and end 0.7 on a 400dp box, the middle zone is 160dp wide and
                    // starts at 120dp; the three zones tile the width without gaps only while 0 ≤
                    // split ≤ end ≤ 1.
                    Modifier.fillMaxHeight().width((end - split) * maxWidth).offset(x = maxWidth * split)
                        .align(Alignment.CenterStart)
                }
                    .background(color = episodesColor.copy(alpha = 0.45f), shape = RectangleShape),
                composer,
                0
            )

            // Правая зона (громкость)
            Box(
                with(scope) { Modifier.fillMaxHeight().width((1.0f - end) * maxWidth).align(Alignment.CenterEnd) }
                    .background(color = volumeColor.copy(alpha = 0.45f), shape = RectangleShape),
                composer,
                0
            )

            // Both handles receive only scope's change bits (mask 14), and this first one reports
            // new positions through onFirstChange.
            VerticalHandle(
                scope,
                this.split,
                widthPx,
                this.onFirstChange,
                this.onDragFinished,
                composer,
                changedFlags and 14
            )

            // The second divider sits at end and reports through onSecondChange; because
            // onDragFinished is shared, the caller cannot tell which handle was released.
            VerticalHandle(
                scope,
                this.end,
                widthPx,
                this.onSecondChange,
                this.onDragFinished,
                composer,
                changedFlags and 14
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
