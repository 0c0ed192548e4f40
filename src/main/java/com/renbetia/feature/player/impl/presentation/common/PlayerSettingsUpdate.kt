/*
 * Writes a fixed set of player settings into a PlayerState and works as a state-update lambda over
 * Any?. The input must be a PlayerState, or the cast throws ClassCastException. Fields not listed
 * here keep their previous values.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

@Suppress("ktlint")
class PlayerSettingsUpdate(
    private val selectedIndex: Int,
    private val isAutoPlay: Boolean,
    private val isSubtitlesOn: Boolean,
    private val isPip: Boolean,
    private val isMuted: Boolean,
    private val resizeMode: Int,
    private val brightness: Float,
    private val volume: Float,
    private val playbackSpeed: Float,
    private val isLocked: Boolean,
    private val isSwipeEnabled: Boolean,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any =
        (p1 as PlayerState).copy(
            selectedSourceIndex = selectedIndex,
            isAutoPlayOn = isAutoPlay,
            isSubtitlesOn = isSubtitlesOn,
            isInPipMode = isPip,
            isMuted = isMuted,
            resizeMode = resizeMode,
            brightness = brightness,
            playerVolume = volume,
            playbackSpeed = playbackSpeed,
            isLocked = isLocked,
            isSwipeControlsEnabled = isSwipeEnabled,
        )
}
