/*
 * Records the new speed in view state, then applies it to the player.
 */
package com.renbetia.feature.player.impl.presentation.common

internal suspend fun PlayerViewModel.setPlaybackSpeed(speed: Float) {
    setState { currentState.playbackSpeedChanged(speed) }
    player.setPlaybackSpeed(speed)
}
