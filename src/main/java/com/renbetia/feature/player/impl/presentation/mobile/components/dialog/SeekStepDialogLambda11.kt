/*
 * Restarts a step button composable with the captured icon, enabled flag and onClick. Kind 0 calls
 * StepButton and any other kind calls IconStepButton, each with flags from
 * Updater.updateChangedFlags.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

class SeekStepDialogLambda11(
    val icon: ImageVector,
    val enabled: Boolean,
    val onClick: () -> Unit,
    changedFlags: Int,
    val kind: Byte,
) : Function2<GapComposer, Int, Unit> {
    // kind selects which step button composable is restarted
    override operator fun invoke(composer: GapComposer, changed: Int) {
        when (kind.toInt()) {
            // Both branches pass the same arguments, so only the target composable differs.
            0 -> StepButton(icon, enabled, onClick, composer, Updater.updateChangedFlags(1))
            else -> IconStepButton(icon, enabled, onClick, composer, Updater.updateChangedFlags(1))
        }
    }
}
