/*
 * Callback whose class id picks its role: id 0 builds a black, full-size PlayerView bound to the
 * view model's player with its controller off, id 1 reapplies the resize mode to an existing view,
 * and any other id seeks by a fraction.
 */
package com.renbetia.android.ui.movie_player

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

class MoviePlayerResizeModeLambda(private val playerViewModel: MoviePlayerViewModel, private val currentResizeModeIndex: MutableState<out Number>, private val classId: Int):
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId){
        0 -> PlayerView(p1 as Context).apply {
            player = playerViewModel.player
            useController = false
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(android.graphics.Color.BLACK)
            // The state value indexes resizeModes, so it must stay within that list's bounds.
            resizeMode = playerViewModel.resizeModes[currentResizeModeIndex.value.toInt()]
        }
        1 -> {
            (p1 as PlayerView).resizeMode=playerViewModel.resizeModes[currentResizeModeIndex.value.toInt()]
            Unit
        }

        else -> {
            // Here the state is read as a total length, for example fraction 0.25 times 120000
            // seeks to 30000.
            playerViewModel.player.seekTo(((((p1 as Number).toFloat()) * ((currentResizeModeIndex.value).toLong()).toFloat()).toLong()))
            Unit
        }
    }
}
