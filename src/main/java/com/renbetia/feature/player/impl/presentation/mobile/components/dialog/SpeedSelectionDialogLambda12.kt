/*
 * Composable content for the leading custom speed row. It builds a label from the custom_speed
 * string and, when showSuffix is true, appends the speed formatted to two decimals. It then shows
 * the label through SpeedPresetItem. The same flag marks the row as selected, and the remembered
 * click handler sets the shared state to true.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

import com.renbetia.android.R

import okhttp3.internal.tls.CertificateChainCleaner

class SpeedSelectionDialogLambda12(
    private val showSuffix: Boolean,
    private val speed: Float,
    private val state: MutableState<Any?>
) : Function3<LazyItemScopeImpl, GapComposer, Int, Unit> {
    override fun invoke(
        lazyItemScopeImpl: LazyItemScopeImpl,
        composer: GapComposer,
        changedFlags: Int
    ) {
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
            val stringResource: String
            if (showSuffix) {
                // Each label branch has its own replace group, so toggling showSuffix swaps whole
                // groups instead of reusing one group's slots.
                composer.startReplaceGroup(-1010355487)
                // Formats with two decimals in the default locale: speed 1.5 gives the
                // custom_speed text plus " (1.50x)", and some locales print a comma instead of the
                // point.
                stringResource = CertificateChainCleaner.stringResource(
                    R.string.custom_speed,
                    composer
                ) + " (" + String.format("%.2f", java.lang.Float.valueOf(speed)).concat(
                    "x"
                ) + ")"
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1010095831)
                stringResource = CertificateChainCleaner.stringResource(
                    R.string.custom_speed,
                    composer
                )
                composer.end(false)
            }
            val changed =
                composer.changed(state)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue == Composer.Empty) {
                // Uses id 10, which takes the else branch of SpeedSelectionDialogLambda1, so a
                // click writes true. The handler is rebuilt only when the state object changes.
                rememberedValue = SpeedSelectionDialogLambda1(
                    state,
                    10.toByte()
                )
                composer.updateRememberedValue(rememberedValue)
            }
            SpeedPresetItem(
                stringResource,
                showSuffix,
                rememberedValue as Function0<Unit>,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
