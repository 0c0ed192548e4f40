/*
 * Process-wide snackbar queue. Senders push messages into the channel with non-suspending trySend.
 * snackBarFlow reads them, and receiveAsFlow hands each message to only one collector.
 */
package com.renbetia.core.presentation.common.ui

import androidx.annotation.StringRes
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

sealed class SnackbarEvent() {
    companion object {
        val snackBarChannel = Channel<SnackbarMessage>()
        val snackBarFlow = snackBarChannel.receiveAsFlow()

        fun sendEvent(
            @StringRes id: Int,
            vararg args: Any
        ) {
            // Copies the varargs into a new array for the string resource.
            sendEvent(UiText.StringResource(id = id, args = arrayOf(*args)))
        }

        fun sendEvent(message: UiText) {
            snackBarChannel.trySend(SnackbarMessage(text = message, copyPayload = null))
        }
    }
}
