/*
 * Renders the bug report dialog body as a Compose function that takes a composer and an int of
 * change bits. Variant 0 builds a full-width, vertically scrolling Surface. Its content is a
 * remembered copy of this class with variant 1 and the same states and callbacks. Variant 1 emits
 * a padded column with the title, a text field bound to descriptionState, an error line while
 * errorState is true, and an end-aligned row with cancel and send buttons. Typing goes through a
 * remembered DialogValueSetter, and sending goes through a remembered DialogAction. Every read
 * casts descriptionState to String and errorState to Boolean.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Content of the bug report dialog. Variant 0 wraps variant 1 in a scrollable surface;
 * variant 1 lays out the title, the description field, the error text and the buttons.
 */
class BugReportDialogContent(
    val descriptionState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val onDismiss: () -> Unit,
    val onSend: (String, Boolean) -> Unit,
    val sendOption: Boolean,
    val variant: Byte,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The composer is asked to run this group using the low bit and whether the low
                // two bits differ from 2. When it declines, skipToGroupEnd keeps the previous
                // output instead of rebuilding it.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The inner instance copies every field but sets variant to 1, so the Surface
                    // content runs the else branch below. A new constructor field must be passed
                    // through here too.
                    SurfaceKt.Surface_T9BRK9s(
                        ImageKt.`scroll$default`(
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            ImageKt.rememberScrollState(composer),
                            true
                        ),
                        null, 0L, 0L, 0.0f, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            793278374,
                            BugReportDialogContent(descriptionState, errorState, onDismiss, onSend, sendOption, 1),
                            composer
                        ),
                        composer, 12582912, 126
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier.Companion
                    val columnModifier = SizeKt.fillMaxWidth(OffsetKt.padding_3ABfNKs(companion, 16.0f), 1.0f)
                    // Children stack from the top and align to the start. Padding comes before
                    // fillMaxWidth, so the width fill is measured inside the 16 padding.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the column layout node
                    composer.startReusableNode()
                    // On first composition a new node is created. On recomposition the existing
                    // node is reused, and the set_impl calls below apply only values that differ
                    // from the stored ones.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, columnLocals, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, columnHash, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, columnMaterialized, setModifier)

                    val title = CertificateChainCleaner.stringResource(R.string.bug_report_title, composer)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val bodyMedium = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
                    val white = Color.White
                    TextKt.Text_Nvy7gAk(
                        title, SizeKt.fillMaxWidth(companion, 1.0f), white, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, bodyMedium, composer, 432, 0, 131064
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))

                    // A null or non-String value in descriptionState fails this cast.
                    val description = descriptionState.value as String
                    // The setter is remembered once with no keys, so it keeps the two state
                    // objects it captured first. If this content is later built with different
                    // state objects, typing still writes to the original ones.
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (onValueChange === empty) {
                        onValueChange = DialogValueSetter(descriptionState, errorState, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // isError reads errorState, so the field shows its error style while the flag
                    // is true. The next keystroke clears the flag through the setter.
                    CardKt.TextField(
                        description, onValueChange as (String) -> Unit,
                        SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 100.0f), false, null,
                        CustomDialogKt.`_lambda$_2015118059`, null, errorState.value as Boolean, null, null, null,
                        false, 0, 0, null, null, composer, 12583344, 0, 8380280
                    )
                    // Each branch opens and closes its own keyed replace group, even the empty
                    // else branch. This keeps later slots lined up whether or not the error text
                    // is shown.
                    if (errorState.value as Boolean) {
                        composer.startReplaceGroup(1576178027)
                        val errorText = CertificateChainCleaner.stringResource(R.string.bug_report_empty_error, composer)
                        val red = Color.Red
                        val bodySmall = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
                        TextKt.Text_Nvy7gAk(
                            errorText,
                            OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), red, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 432, 0, 131064
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1576483346)
                        composer.end(false)
                    }
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))

                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Row children are pushed to the end, so cancel and send sit together at the
                    // right edge with an 8-wide spacer between them.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.End, Alignment.Companion.Top, composer, 6)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    // Emits the button row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, rowHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, rowMaterialized, setModifier)

                    val contentPadding = ButtonDefaults.ContentPadding
                    val cancelColors = ButtonDefaults.buttonColors_ro_MJ88(Color.DarkGray, 0L, 0L, composer, 14)
                    val cancelLabel = CustomDialogKt.`_lambda$_1764627729`
                    CardKt.TextButton(onDismiss, null, false, null, cancelColors, null, cancelLabel, composer, 805306368, 494)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    val blueColor = Colors.blueColor
                    val sendColors = ButtonDefaults.buttonColors_ro_MJ88(blueColor, 0L, blueColor, composer, 10)
                    // The non-short-circuit or makes all three changed() calls run on every pass,
                    // so each input is recorded. With || a true first result would skip the later
                    // calls.
                    val inputsChanged = composer.changed(onSend) or composer.changed(sendOption) or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    // The send action is rebuilt when onSend, sendOption or onDismiss changed, or
                    // when nothing is stored yet. The two states are not keys, so the action keeps
                    // the ones it was first built with.
                    if (inputsChanged || onClick === empty) {
                        val action = DialogAction(onSend, sendOption, onDismiss, descriptionState, errorState)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    CardKt.Button(
                        onClick as () -> Unit, null, false, null, sendColors, null, null, null,
                        CustomDialogKt.`_lambda$_480547940`, composer, 805306368, 494
                    )
                    // The first end closes the row node and the second closes the column node
                    // opened above.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both variants return Unit after either emitting content or skipping the group.
        return Unit
    }
}
