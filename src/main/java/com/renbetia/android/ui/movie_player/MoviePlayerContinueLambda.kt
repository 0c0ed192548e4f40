/*
 * Ids 0 and 1 restart playback from the beginning and hide the continue dialog; any other class id
 * toggles play and pause instead.
 */
package com.renbetia.android.ui.movie_player

class MoviePlayerContinueLambda(private val playerViewModel: MoviePlayerViewModel, private val classId: Int): Function0<Unit> {
    override fun invoke(): Unit = when (classId){
        0, 1 -> {
            playerViewModel.player.seekTo(0);playerViewModel.player.play();playerViewModel._showContinueDialog.value = false
        }
        else -> playerViewModel.togglePlayPause()
    }
}
