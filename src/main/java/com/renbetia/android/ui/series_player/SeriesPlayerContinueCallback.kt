/*
 * Closes the continue dialog and sets the player to play as soon as it is ready.
 */
package com.renbetia.android.ui.series_player

/** Метод применения решения о запуске плеера*/
class SeriesPlayerContinueCallback(private val playerViewModel: SeriesPlayerViewModel) : () -> Unit {
    override fun invoke() {
        playerViewModel._showContinueDialog.value = false
        playerViewModel.player.playWhenReady = true
    }
}
