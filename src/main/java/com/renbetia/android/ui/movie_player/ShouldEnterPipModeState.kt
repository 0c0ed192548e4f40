/*
 * Builds, as a zero-argument factory, a new Boolean state that starts false. Its never-equal
 * policy makes every write notify readers, even one that repeats the current value.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

private class ShouldEnterPipModeState() : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> =
        mutableStateOf(value = false, policy = neverEqualPolicy())
}
