/*
 * Wraps DevicesScreenTopBar as a lambda taking a composer and a changed-flags int, and forwards
 * navigateUp and devicesCount with flags derived from dirty.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.zzli

// Variant 0 draws the top bar in its slot; any other variant restarts DevicesScreenTopBar itself
private class DevicesTopBarLambda(
    private val navigateUp: () -> Unit,
    private val devicesCount: String,
    private val dirty: Int,
    private val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            // When the changed bits masked with 0b1011 equal 2 and the composer is skipping, the
            // group is skipped and the bar is not called.
            0 -> if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // For example, a dirty of 128 shifted right by 6 gives 2, and masking with 0b1110
                // keeps 2.
                zzli.DevicesScreenTopBar(navigateUp, devicesCount, composer, (dirty shr 6) and 0b1110)
            }

            else -> zzli.DevicesScreenTopBar(
                navigateUp,
                devicesCount,
                composer,
                AnchoredGroupPath.updateChangedFlags(dirty or 0b1)
            )
        }
    }
}
