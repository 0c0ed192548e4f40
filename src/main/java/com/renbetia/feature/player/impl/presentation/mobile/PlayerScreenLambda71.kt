/*
 * Draws one of two small pieces of player UI, picked by classId, inside a Compose group. With
 * classId 0 it shows the media title line while a boolean state is true; with any other value it
 * shows a close icon while a string state is non-empty. Both states are untyped, so the caller
 * must pass the types that the chosen branch casts to, or the cast throws.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.TimeTextKt

class PlayerScreenLambda71(
    val conditionState: MutableState<*>,
    val contentState: MutableState<*>,
    val classId: Byte,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int): Unit {
        when (classId.toInt()) {
            0 -> {
                // When the composer reports unchanged inputs and allows skipping, the body is
                // skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Each branch opens its own replace group with its own key, so switching
                    // between showing and hiding swaps the group instead of reusing its slots.
                    if (conditionState.value as Boolean) {
                        composer.startReplaceGroup(638160873)
                        // Title, episode name and tertiary text are all read from contentState,
                        // which must hold a PlayerState here.
                        TimeTextKt.VideoPlayerMediaTitle(
                            (contentState.value as PlayerState).title,
                            (contentState.value as PlayerState).currentEpisodeName,
                            (contentState.value as PlayerState).tertiaryText,
                            null,
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(638502028)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The close icon is shown only while there is text to clear
                    if ((conditionState.value as String).length > 0) {
                        composer.startReplaceGroup(-1641962007)
                        // The click callback is built from both states only when the remembered
                        // slot is empty, and is reused on later recompositions.
                        var onClose = composer.rememberedValue()
                        if (onClose === Composer.Empty) {
                            onClose = `TooltipKt$$ExternalSyntheticLambda9`(conditionState, contentState, 3)
                            composer.updateRememberedValue(onClose)
                        }
                        // The icon is drawn with the close drawable, the remembered callback and
                        // Color.Gray.
                        IsTabletKt.RenbeTiaIcon_X_DZ_kE(
                            null,
                            R.drawable.ic_close,
                            onClose as Function0<*>,
                            24.0f,
                            0.0f,
                            0L,
                            Color.Gray,
                            composer,
                            1576320,
                            49,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1641537245)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
