/*
 * Holds a VideoQuality captured at construction, and when invoked with a PlayerState returns a
 * copy built by copy$default with that quality passed as an argument. The masks clear a single
 * bit, so exactly one field is replaced and all the others keep their current values. Every
 * classId branch, including else, makes the identical call.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality

/**
 * quality is read by every branch, and classId only chooses among branches that all do the same
 * thing, so any byte value gives the same result.
 */
class PlayerViewModelExternalSyntheticLambda48(val quality: VideoQuality, val classId: Byte) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val state = obj as PlayerState
                // -33554433 is the complement of 1 shl 25, so only bit 25 is cleared and one field
                // takes the passed quality, while the second mask, 0x7FFFFFF, keeps all 27 later
                // fields.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, quality, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -33554433, 134217727)
            }
            1 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, quality, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -33554433, 134217727)
            }
            else -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, quality, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -33554433, 134217727)
            }
        }
    }
}
