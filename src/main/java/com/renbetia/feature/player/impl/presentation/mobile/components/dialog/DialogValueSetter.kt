/*
 * Writes each value into valueState through a cast chosen by variant and sets flagState to match.
 * A value of the wrong type for the variant fails its cast before either state changes.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.MutableState
import com.renbetia.feature.main.impl.domain.model.Session
import java.util.Locale

/**
 * Stores a new value in [valueState] and updates [flagState]: text variants clear the flag,
 * session variants (2 and 3) set it.
 */
class DialogValueSetter(
    val valueState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val variant: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                valueState.value = value as String
                flagState.value = false
            }
            1 -> {
                // Locale.ROOT makes upper-casing the same on every device, so "ab1" becomes "AB1"
                // whatever the default locale is.
                valueState.value = (value as String).uppercase(Locale.ROOT)
                flagState.value = false
            }
            2 -> {
                valueState.value = value as Session
                flagState.value = true
            }
            3 -> {
                valueState.value = value as Session
                flagState.value = true
            }
            else -> {
                valueState.value = value as String
                flagState.value = false
            }
        }
    }
}
