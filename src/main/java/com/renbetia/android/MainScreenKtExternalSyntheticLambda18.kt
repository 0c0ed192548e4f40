/*
 * Applies each argument to state, or to the value state holds, with classId choosing how. It can
 * store a Boolean, LayoutCoordinates, IntSize, String, RemoveRequest or Session, or store the
 * screen position or size taken from layout coordinates. It can also call a function kept in state
 * with a Float or Offset, or draw content only while state holds true. A mistyped argument or
 * state value fails its cast with ClassCastException.
 */
package com.renbetia.android

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntSize

import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest
import com.renbetia.feature.main.impl.domain.model.Session

/** Merged lambda; [classId] selects how the argument is applied to [state]. */
class MainScreenKtExternalSyntheticLambda18(
    val state: MutableState<Any?>,
    val classId: Byte,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (classId.toInt()) {
            0 -> state.value = value as Boolean
            1 -> (state.value as Function1<Any?, Any?>).invoke(value as Float)
            // The only case that returns a value: the function's Number result becomes a Float, so
            // an Int 3 comes back as 3.0f.
            2 -> return ((state.value as Function1<Any?, Any?>).invoke(value as Float) as Number).toFloat()
            3 -> (state.value as Function1<Any?, Any?>).invoke(value as Offset)
            4 -> state.value = value as LayoutCoordinates
            5 -> state.value = value as LayoutCoordinates
            6 -> state.value = value as LayoutCoordinates
            7 -> state.value = value as LayoutCoordinates
            // Stores the screen position of the local origin, computed now, rather than the
            // coordinates object.
            8 -> state.value = (value as LayoutCoordinates).localToScreen(Offset.Zero)
            9 -> state.value = value as IntSize
            10 -> {
                val scope = value as LayoutNodeDrawScope
                // When the state is false, drawContent is never called, so none of the node's
                // content is drawn.
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
            11 -> state.value = (value as LayoutCoordinates).size
            12 -> state.value = value as String
            13 -> state.value = value as String
            14 -> state.value = value as RemoveRequest
            15 -> state.value = value as RemoveRequest
            16 -> state.value = (value as LayoutCoordinates).size
            17 -> state.value = (value as LayoutCoordinates).size
            18 -> state.value = (value as LayoutCoordinates).size
            19 -> state.value = (value as LayoutCoordinates).size
            20 -> state.value = value as Session
            else -> state.value = value as Session
        }
        return unit
    }
}
