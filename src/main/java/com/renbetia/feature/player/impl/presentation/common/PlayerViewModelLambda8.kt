/*
 * Builds PlayerState reducers for player events, and the public constructor used picks the branch.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

class PlayerViewModelLambda8 private constructor(private val classId:Byte, private val model: PlayerViewModel, private val value:Int):(Any) -> Any?
{
    /**
     * Both constructors take the same arguments and differ only in their order: value first
     * selects classId 1, which derives isPlaying, and model first selects classId 0, which records
     * the duration and playback state.
     */
    constructor(value:Int, model: PlayerViewModel): this(1, model, value)
    constructor(model:PlayerViewModel, value:Int): this(0, model, value)

    override fun invoke(p1: Any) = when (classId) {
        0.toByte() -> {
            (p1 as PlayerState).copy(durationMillis = model.player.duration, playbackState = value)
        }

        else -> {
            // 3 is the player's ready state
            (p1 as PlayerState).copy(isPlaying = value == 3 && model.player.playWhenReady)
        }
    }

}
