/*
 * Supplies the view factory, update and seek callbacks for the series player. The factory builds a
 * full-size PlayerView with a black background, bound to the view model's player and with its
 * built-in controller turned off. The update callback reapplies the resize mode picked by the same
 * shared index. That index must stay within resizeModes in both places.
 */
package com.renbetia.android.ui.series_player

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

/** Создание PlayerView для плеера */
class SeriesPlayerViewCallback(private val playerViewModel: SeriesPlayerViewModel,
                               private val currentResizeModeIndex: MutableState<Int>)
    : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            player = playerViewModel.player
            useController = false // Используем кастомный UI
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(0xFF000000.toInt())
            resizeMode = playerViewModel.resizeModes[currentResizeModeIndex.value]
        }
    }
}

/** Обновление режима масштабирования существующего PlayerView */
class SeriesPlayerViewUpdateCallback(private val playerViewModel: SeriesPlayerViewModel,
                                     private val currentResizeModeIndex: MutableState<Int>)
    : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        playerView.resizeMode = playerViewModel.resizeModes[currentResizeModeIndex.value]
    }
}

/** Перемотка на долю от длительности */
class SeriesPlayerSeekCallback(private val playerViewModel: SeriesPlayerViewModel,
                               private val duration: MutableState<Long>)
    : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        // The fraction is not clamped here; for example, 0.25 of a 600000 ms duration seeks to
        // 150000 ms.
        playerViewModel.player.seekTo((fraction * duration.value).toLong())
    }
}
