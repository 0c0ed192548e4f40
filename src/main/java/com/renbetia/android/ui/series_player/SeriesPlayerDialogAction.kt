/*
 * Function object that writes one dialog state by variant: some codes reset it to DialogType.NONE,
 * others set, clear or toggle a Boolean.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.movie_player.components.DialogType

internal class SeriesPlayerDialogAction(
    currentDialog: MutableState<*>,
    private val variant: Int
) : Function0<Unit> {
    // Одно и то же состояние хранит либо DialogType, либо Boolean — в зависимости от варианта
    @Suppress("UNCHECKED_CAST")
    private val currentDialog = currentDialog as MutableState<Any?>

    override fun invoke() {
        when (variant) {
            0, 12, 13, 14, 15 -> currentDialog.value = DialogType.NONE
            1, 10 -> currentDialog.value = true
            // Toggling needs the state to already hold a Boolean; a DialogType here throws
            // ClassCastException.
            5, 6 -> currentDialog.value = !(currentDialog.value as Boolean)
            else -> currentDialog.value = false
        }
    }
}
