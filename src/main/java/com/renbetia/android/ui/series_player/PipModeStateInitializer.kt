/*
 * Factory for a Boolean state starting false whose neverEqualPolicy treats every write, even of an
 * unchanged value, as a change.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

internal object PipModeStateInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false, neverEqualPolicy())
}
