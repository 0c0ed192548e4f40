/*
 * Reduces a PlayerState by storing the given episode list and the success result's data as
 * currentFile; both classId values produce the same copy.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

class PlayerViewModelLambda9(private val success:MyResult.Success<*>, private val list:ArrayList<*>, private val classId:Byte): (Any) -> Any?
{
    override fun invoke(p1: Any) = when (classId) {
        // success.data must be a List, or this cast throws ClassCastException when the reducer
        // runs.
        0.toByte() -> {
            (p1 as PlayerState).copy(episodeList = list, currentFile = success.data as List<*>)
        }
        else -> {
            (p1 as PlayerState).copy(episodeList = list, currentFile = success.data as List<*>)
        }
    }

}
