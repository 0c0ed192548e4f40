/*
 * Builds the sheet's accessibility actions. Only when enabled, Dismiss is offered with
 * dismissLabel and onDismiss wrapped in ScrimLambda3. At most one of Expand or Collapse is added
 * as well, depending on the sheet's current value.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposerLambda0
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

class BottomSheetLambda11(
    @JvmField val enabled: Boolean,
    @JvmField val state: SheetState,
    @JvmField val dismissLabel: String,
    @JvmField val expandLabel: String,
    @JvmField val collapseLabel: String,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val scope: CoroutineScope
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val semantics = receiver as SemanticsPropertyReceiver
        if (this.enabled) {
            val listener = ScrimLambda3(onDismiss, 1)
            val semanticsProperty = SemanticsActions.Dismiss
            semantics.set(semanticsProperty, AccessibilityAction(this.dismissLabel, listener))

            // Expand appears only from PartiallyExpanded. Collapse appears from any other value,
            // but only if a PartiallyExpanded anchor exists, so a sheet with no such anchor gets
            // neither.
            if (state.currentValue == SheetValue.PartiallyExpanded) {
                val listener2 = GapComposerLambda0(state, scope, state, 7)
                semantics.set(SemanticsActions.Expand, AccessibilityAction(this.expandLabel, listener2))
            } else if (state.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
                semantics.set(SemanticsActions.Collapse, AccessibilityAction(collapseLabel, BottomSheetLambda17(state, scope)))
            }
        }
    }
}
