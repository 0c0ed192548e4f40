/*
 * Supplies composable content for the seek-step dialog, choosing the block by kind. Kind 0 builds
 * a Column node by hand. It makes a modifier that limits width and adds vertical padding, and a
 * measure policy that stacks children from the top and centres them horizontally. It then opens or
 * reuses a layout node, writes the policy, composition locals, key hash and modifier into it
 * through Updater, and emits a title Text and SeekStepSlider as children before closing the node.
 * Kind 1 calls SeekStepSlider alone, and any other kind calls SwipeZonesTabRow, each with the
 * stored value and onValueChange.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`

import com.renbetia.android.R

import okhttp3.internal.tls.CertificateChainCleaner

class SeekStepDialogLambda0(
    val kind: Byte,
    val value: Int,
    changedFlags: Int,
    val onValueChange: (Int) -> Unit,
) : Function2<GapComposer, Int, Unit> {
    /**
     * Shorthand for building the kind 0 column content, with changedFlags set to 0.
     */
    constructor(value: Int, onValueChange: (Int) -> Unit) : this(0, value, 0, onValueChange)

    // kind selects the composable block this instance renders
    override operator fun invoke(composer: GapComposer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // The body runs unless the two low bits of changed equal 2; in that case
                // skipToGroupEnd keeps the content from the last composition.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Column at most 400dp wide with 16dp vertical padding
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(
                        0.0f,
                        16.0f,
                        1,
                        SizeKt.`widthIn_VpY3zN4$default`(0.0f, 400.0f, 1, `Modifier$Companion`.`$$INSTANCE`),
                    )
                    val horizontal = `Alignment$Companion`.CenterHorizontally
                    val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 48)
                    // The hash, locals and materialized modifier are read before the node is
                    // opened, so they can be written into it right after.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    // On first composition a new node is created from the constructor; on later
                    // passes the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // The title uses the seek_step string and the bodyMedium style of the current
                    // MaterialTheme, drawn in white.
                    val title = CertificateChainCleaner.stringResource(R.string.seek_step, composer)
                    val bodyMedium =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                            .typography.bodyMedium
                    TextKt.Text_Nvy7gAk(
                        title, null, Color.White, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyMedium, composer, 384, 0, 131066,
                    )
                    SeekStepSlider(value, onValueChange, composer, 0)
                    // Closes the node opened by startReusableNode, so the Text and slider emitted
                    // above become its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> SeekStepSlider(value, onValueChange, composer, Updater.updateChangedFlags(1))
            else -> SwipeZonesTabRow(value, onValueChange, composer, Updater.updateChangedFlags(49))
        }
    }
}
