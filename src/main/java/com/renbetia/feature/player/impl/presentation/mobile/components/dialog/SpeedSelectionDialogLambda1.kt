/*
 * Performs one fixed write to a shared MutableState. Most ids set false; id 1 and any unlisted id
 * set true; ids 6 and 7 flip the current value; id 9 sets null.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.MutableState

// Shared callback class: classId picks which state update is performed.
class SpeedSelectionDialogLambda1(
    private val state: MutableState<Any?>,
    private val classId: Byte
) : Function0<Unit> {
    override fun invoke() {
        when (this.classId.toInt()) {
            0 -> {
                state.value = false
                return
            }

            1 -> {
                state.value = true
                return
            }

            2 -> {
                state.value = false
                return
            }

            3 -> {
                state.value = false
                return
            }

            4 -> {
                state.value = false
                return
            }

            5 -> {
                state.value = false
                return
            }

            6 -> {
                // The state must hold a Boolean here, because a null or non-Boolean value makes
                // the cast throw.
                state.value = !(state.value as Boolean)
                return
            }

            7 -> {
                state.value = !(state.value as Boolean)
                return
            }

            8 -> {
                state.value = false
                return
            }

            9 -> {
                state.value = null
                return
            }

            else -> {
                // Id 10, which the custom speed row uses, lands here, so that click writes true.
                state.value = true
                return
            }
        }
    }
}
