/*
 * Suspend function object meant to run in a coroutine: after a fixed wait it clears the shared
 * message flag, and cancelling during the wait leaves it set.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoHideResizeMessage(
    private val showResizeModeMessage: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Скрывает сообщение о режиме растягивания через 2 секунды
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        showResizeModeMessage.value = false
    }
}
