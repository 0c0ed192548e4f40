/*
 * Creates the search text state, starting empty. Its never-equal policy makes every write count as
 * a change, even one that repeats the same text.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.mutableStateOf

object SearchScreenTextInputInit : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("", NeverEqualPolicy.`INSTANCE$3`)
    }
}
