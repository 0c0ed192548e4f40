/*
 * Acts as the Save click handler: it checks the typed name and either raises the error flag or
 * hands the name to onSubmit and closes the dialog.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.runtime.MutableState

internal class RenameDeviceSubmit(
    private val nameState: MutableState<String>,
    private val showErrorState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String) -> Unit,
    // When false, the name is checked and submitted as entered, without trimming
    private val trimName: Boolean = true
): () -> Unit {
    /**
     * A blank name sets the error flag and leaves the dialog open; otherwise onSubmit runs before
     * onDismiss.
     */
    override fun invoke() {
        if (trimName) {
            // Trimming before the blank check means " Tab " is sent as "Tab".
            val newName = nameState.value.trim()
            if (newName.isBlank()) {
                showErrorState.value = true
            } else {
                onSubmit(newName)
                onDismiss()
            }
        } else {
            if (nameState.value.isBlank()) {
                showErrorState.value = true
            } else {
                onSubmit(nameState.value)
                onDismiss()
            }
        }
    }
}
