/*
 * Resume action for two player view models: id 0 casts to MoviePlayerViewModel, and any id other
 * than 0 or 1 casts to SeriesPlayerViewModel; each seeks to the saved second, plays and hides the
 * continue dialog. Id 1 instead returns the text-layout line that holds offset position.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.GapBuffer
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

class MoviePlayerSeekContinueLambda(private val playerViewModel: Any, private val position: Int, private val classId: Int): Function0<Any?> {
    override fun invoke(): Any? = when (classId){
        0 -> {
            (playerViewModel as MoviePlayerViewModel).player.seekTo((position * 1000).toLong())
            playerViewModel.player.play()
            playerViewModel._showContinueDialog.value = false
            Unit
        }
        1 -> ((playerViewModel as GapBuffer).buffer as TextLayoutResult).getLineForOffset(position)

        else -> {
            (playerViewModel as SeriesPlayerViewModel).player.seekTo((position * 1000).toLong())
            playerViewModel.player.play()
            playerViewModel._showContinueDialog.value = false
            Unit
        }
    }
}
