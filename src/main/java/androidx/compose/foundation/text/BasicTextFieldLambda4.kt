/*
 * Composable body that places the text field's inner content inside a decorator. On each run that
 * is not skipped, it builds a BasicTextFieldLambda6 from the captured interaction, layout,
 * selection, scroll, toolbar and option values. It then wraps that lambda with
 * rememberComposableLambda and hands it to the decorator's Decoration. When there is no decorator,
 * KeyMappingKt$commonKeyMapping$1.INSTANCE is used in its place.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.InputType
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import okhttp3.ConnectionPool

class BasicTextFieldLambda4(
    private val decorator: ConnectionPool?,
    private val interactionSource: MutableInteractionSourceImpl,
    private val lineLimits: TextFieldLineLimits,
    private val textStyle: TextStyle,
    private val textLayoutState: TextLayoutState,
    private val enabled: Boolean,
    private val inputType: InputType,
    private val transformedState: TransformedTextFieldState,
    private val selectionState: TextFieldSelectionState,
    private val cursorBrush: SolidColor,
    private val readOnly: Boolean,
    private val scrollState: ScrollState,
    private val orientation: Orientation,
    private val toolbarRequester: ToolbarRequesterImpl,
    private val selectionBehaviors: PlatformSelectionBehaviorsImpl,
    private val keyboardOptions: KeyboardOptions,
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, changed: Int) {
        // shouldExecute receives bit 0 of changed and a second value that is false only when the
        // low two bits equal 2. For example, changed 2 gives (0, false) and changed 3 gives (1,
        // true).
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Falls back to the default decorator when none was given.
            val target: TextFieldDecorator = decorator ?: `KeyMappingKt$commonKeyMapping$1`.INSTANCE
            // A new BasicTextFieldLambda6 is built on every execution. It is then passed to
            // rememberComposableLambda under the key 1969169726 along with the current composer.
            val b = BasicTextFieldLambda6(
                interactionSource, lineLimits, textStyle,
                textLayoutState, enabled, inputType,
                transformedState, selectionState, cursorBrush,
                readOnly, scrollState, orientation,
                toolbarRequester, selectionBehaviors, keyboardOptions
            )
            // Decoration receives the remembered lambda, the same composer and the changed value
            // 6.
            target.Decoration(
                Expect_jvmKt.rememberComposableLambda(1969169726, b, composer),
                composer,
                6
            )
        } else {
            // When execution is skipped, nothing is rebuilt and the composer moves past the rest
            // of this group.
            composer.skipToGroupEnd()
        }
    }
}
