package com.renbetia.core.presentation.common.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The snackbars a screen hands on for its host to show; like SnackbarEvent, a message is dropped
 * unless a collector is waiting.
 */
object SnackbarController {
    private val channel = Channel<SnackbarMessage>()
    val events = channel.receiveAsFlow()

    fun sendEvent(message: SnackbarMessage) {
        channel.trySend(message)
    }
}
