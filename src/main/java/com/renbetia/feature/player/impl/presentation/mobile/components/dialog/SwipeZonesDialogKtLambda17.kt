/*
 * Re-invokes a composable that takes a modifier and a content lambda when called with a composer,
 * choosing the target by classId. One captured modifier, content and flag value serve all six
 * targets, so an instance always restarts the same composable with the same arguments. p2 is
 * ignored, and p1 must be a GapComposer or the cast throws.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders
import androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultPlatformTextContextMenuProviders
import androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar
import androidx.compose.foundation.text.contextmenu.internal.`ProvidePlatformTextContextMenuToolbar$1`
import androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultTextContextMenuDropdown
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Restart lambda shared by several (modifier, content) composables, selected by classId.
class SwipeZonesDialogKtLambda17(
    private val modifier: Modifier,
    private val content: ComposableLambdaImpl,
    private val flags: Int,
    private val classId: Byte
)  : Function2<Any?, Any?, Any>{

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // Bit 0 is set on the stored flags before they pass through Updater.updateChangedFlags,
        // and that one mask goes to whichever branch runs.
        val i = Updater.updateChangedFlags(flags or 1)
        // Bytes 0 to 4 each pick their own target; any other value, for example 5 or -1, falls
        // through to ProvideBothDefaultProviders.
        when(classId){
            // Byte 0 is the only branch that calls back into this package's own composable.
            0.toByte() -> SwipeZonesDialogKt.PhoneFrame(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
            1.toByte() -> ProvidePlatformTextContextMenuToolbar(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
            2.toByte() -> `ProvidePlatformTextContextMenuToolbar$1`(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
            3.toByte() -> ProvideDefaultTextContextMenuDropdown(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
            4.toByte() -> ProvideDefaultPlatformTextContextMenuProviders(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
            else -> ProvideBothDefaultProviders(
                modifier = modifier,
                content = content,
                composer = composer,
                changed = i
            )
        }
        return Unit
    }
}
