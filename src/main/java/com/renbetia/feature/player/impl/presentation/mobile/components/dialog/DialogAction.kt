/*
 * Packs two unrelated no-argument actions into one class, chosen by variant: a click handler for
 * the bug report send button and a drag-end check for horizontal swipes. Each secondary
 * constructor fills the same six fields in different roles. invoke casts them back by variant, so
 * each field's real type depends on which constructor ran.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlin.jvm.internal.Ref.FloatRef

/**
 * Variant 0 sends the bug report, or shows the error when the description is blank.
 * Variant 1 runs one of two actions once a horizontal drag passes 48 px scaled by density.
 */
class DialogAction private constructor(
    val variant: Byte,
    val target: Any,
    val flag: Boolean,
    val action: () -> Unit,
    val input: Any,
    val extra: Any,
) : () -> Unit {

    constructor(
        scope: PointerInputScope,
        dragAmount: FloatRef,
        flag: Boolean,
        action: () -> Unit,
        otherAction: () -> Unit,
    ) : this(1, scope, flag, action, dragAmount, otherAction)

    constructor(
        onSend: (String, Boolean) -> Unit,
        flag: Boolean,
        onDismiss: () -> Unit,
        descriptionState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(0, onSend, flag, onDismiss, descriptionState, errorState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant.toInt()) {
            0 -> {
                val onSend = target as (String, Boolean) -> Unit
                val descriptionState = input as MutableState<*>
                val errorState = extra as MutableState<Any?>
                // Empty or whitespace-only text only sets the error flag, and neither callback
                // runs, so the dialog stays open. Otherwise the text is sent with flag, and then
                // action, the dismiss callback, runs.
                if ((descriptionState.value as String).isBlank()) {
                    errorState.value = true
                } else {
                    onSend.invoke(descriptionState.value as String, flag)
                    action.invoke()
                }
            }
            else -> {
                val scope = target as PointerInputScope
                val dragAmount = input as FloatRef
                val otherAction = extra as () -> Unit
                // Example: at density 2.5 the threshold is 120. A drag of 130 runs action only if
                // flag is true, a drag of −130 runs otherAction only if flag is false, and
                // anything from −120 to 120 does nothing. The scope must be a
                // SuspendingPointerInputModifierNodeImpl or this cast fails.
                val threshold = (scope as SuspendingPointerInputModifierNodeImpl).density * 48.0f
                val offset = dragAmount.element
                if (offset > threshold && flag) {
                    action.invoke()
                } else if (offset < -threshold && !flag) {
                    otherAction.invoke()
                }
            }
        }
    }
}
