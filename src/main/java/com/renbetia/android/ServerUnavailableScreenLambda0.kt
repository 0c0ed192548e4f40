/*
 * Renders either a server-unavailable panel or a forwarded call to another composable, chosen by
 * the kind byte fixed at construction. For kind 0 it builds a full-size, scrollable column inside
 * window insets. The column holds a title, a message, an optional error-code line and an outlined
 * retry button. The button's content comes from ServerUnavailableScreenLambda2 kind 0, which
 * receives the same flag. Other kinds pass text, flag and function unchanged to
 * ServerUnavailableScreen, SelectableChip or SpeedPresetItem, and all per-composition memory lives
 * in the composer's slot table.
 */
package com.renbetia.android

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.style.TextAlign

import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.feature.downloads.impl.presentation.mobile.components.FormatFileSizeKt
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.CustomDialogKt

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Shared composable body for several screens; [kind] selects which one runs.
 */
class ServerUnavailableScreenLambda0 : Function2<GapComposer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 draws the panel, 1 and 2 forward to named composables, and
     * every other value forwards to SpeedPresetItem.
     */
    val kind: Byte
    /**
     * In kind 0 a null value hides the error-code line; any other value becomes that line's format
     * argument.
     */
    val text: String?
    val function: () -> Unit
    /**
     * In kind 0, true disables the button and swaps its label for a progress spinner; other kinds
     * only forward it.
     */
    val flag: Boolean

    /**
     * Always produces kind 0, so callers of this form get the server-unavailable layout.
     */
    constructor(text: String?, function: () -> Unit, flag: Boolean) {
        kind = 0
        this.text = text
        this.function = function
        this.flag = flag
    }

    /**
     * Lets a caller pick any kind; note that flag and function come in the opposite order from the
     * first constructor.
     */
    constructor(text: String?, flag: Boolean, function: () -> Unit, changed: Int, kind: Byte) {
        this.kind = kind
        this.text = text
        this.flag = flag
        this.function = function
    }

    override fun invoke(composer: GapComposer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // When shouldExecute refuses, skipToGroupEnd reuses what the previous pass emitted
                // for this group and nothing below runs.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Fills the available space while keeping content clear of system bars and
                    // cutouts through window insets padding.
                    val modifier = OffsetKt.windowInsetsPadding(SizeKt.FillWholeMaxSize, OffsetKt.safeDrawingLambda)
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // Adds horizontal padding of 16 and then makes the column scroll, so long text
                    // stays reachable on short screens; rememberScrollState keeps the position
                    // across recompositions.
                    val scrollModifier = ImageKt.`scroll$default`(
                        OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, modifier),
                        ImageKt.rememberScrollState(composer),
                        true,
                    )
                    val horizontal = `Alignment$Companion`.CenterHorizontally
                    // Centers children vertically and horizontally inside the column.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal, composer, 54)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens the column's layout node: a node is created on first insertion and
                    // reused afterwards. The setters below must run after this and before the
                    // matching end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater writes each value only when inserting or when it differs from the
                    // one the node already holds.
                    Updater.set_impl(composer, columnMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The title, message and error line all use the theme's onPrimary color.
                    val title = CertificateChainCleaner.stringResource(R.string.server_unavailable_title, composer)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(localMaterialTheme) as `MaterialTheme$Values`).typography.titleLarge
                    TextKt.Text_Nvy7gAk(title, null, CardKt.getColorScheme(composer).onPrimary, 0L, null, null, 0L,
                        TextAlign(3), 0L, 0, false, 0, 0, null, titleLarge, composer, 0, 0, 130042)
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    val message = CertificateChainCleaner.stringResource(R.string.server_unavailable_message, composer)
                    val labelSmall = (composer.consume(localMaterialTheme) as `MaterialTheme$Values`).typography.labelSmall
                    TextKt.Text_Nvy7gAk(message, null, CardKt.getColorScheme(composer).onPrimary, 0L, null, null, 0L,
                        TextAlign(3), 0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 130042)
                    // Example: text "E42" adds a 4-high gap and a line formatted from
                    // error_code_label with "E42" as its argument; null adds neither.
                    if (text != null) {
                        // The two branches open replace groups with different keys. Switching
                        // between having and lacking an error code therefore replaces that slice
                        // of the slot table instead of matching unrelated slots.
                        composer.startReplaceGroup(-286527372)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 4.0f))
                        val errorCode = CertificateChainCleaner.stringResource(R.string.error_code_label, arrayOf<Any?>(text), composer)
                        val errorCodeStyle = (composer.consume(localMaterialTheme) as `MaterialTheme$Values`).typography.labelSmall
                        TextKt.Text_Nvy7gAk(errorCode, null, CardKt.getColorScheme(composer).onPrimary, 0L, null, null, 0L,
                            TextAlign(3), 0L, 0, false, 0, 0, null, errorCodeStyle, composer, 0, 0, 130042)
                        composer.end(false)
                    } else {
                        // This empty group keeps the group structure parallel to the branch above.
                        composer.startReplaceGroup(-286159309)
                        composer.end(false)
                    }
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                    // Wraps the kind-0 button content in a remembered composable lambda, so the
                    // button receives a stable object across recompositions.
                    val buttonContent = Expect_jvmKt.rememberComposableLambda(784754977,
                        ServerUnavailableScreenLambda2(0.toByte(), flag), composer)
                    // Enabled only while flag is false; with flag true, taps are ignored and the
                    // content shows the spinner.
                    CardKt.OutlinedButton(function, null, !flag, null, null, null, null, buttonContent, composer, 805306368, 506)
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Kinds other than 0 compose nothing of their own and pass their three values
                // straight through with freshly computed change flags.
                MainScreenKt.ServerUnavailableScreen(text, flag, function, composer, Updater.updateChangedFlags(1))
            }
            2 -> {
                FormatFileSizeKt.SelectableChip(text, flag, function, composer, Updater.updateChangedFlags(1))
            }
            else -> {
                CustomDialogKt.SpeedPresetItem(text, flag, function, composer, Updater.updateChangedFlags(1))
            }
        }
    }
}
