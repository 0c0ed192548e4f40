/*
 * Once a second while the scope is active, copies the player's current position into view model
 * state, then starts a separate save of that state.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PositionUpdatesLoop(
    private val model: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            model.setState { copy(currentPosition = model.player.currentPosition) }
            // The save runs in viewModelScope rather than the loop's scope, so cancelling the loop
            // does not cancel a save already started.
            model.viewModelScope.launch {
                model.saveState()
            }

            delay(1_000L)
        }
    }
}
