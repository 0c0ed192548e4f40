/*
 * Returns a copy of the given PlayerState in which three fields take the captured first, second
 * and third floats together, with every other field kept.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

class PlayerViewModelExternalSyntheticLambda51(val first: Float, val second: Float, val third: Float) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val state = obj as PlayerState
        // The second mask, 133758975, is 458752 below 0x7FFFFFF, which clears bits 16, 17 and 18
        // only, so exactly three fields change.
        return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, first, second, third, false, false, 0.0f, false, null, null, -1, 133758975)
    }
}
