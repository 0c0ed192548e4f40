/*
 * Seeks the player to the start of another playlist item and starts playback, ignoring indices out
 * of range and the current item.
 */
package com.renbetia.feature.player.impl.presentation.common

fun PlayerViewModel.seekToPlaylistItem(targetIndex: Int) {
    player.apply {
        
        if (targetIndex in 0 until this@seekToPlaylistItem.currentState.playlistUriList.size &&
            targetIndex != currentMediaItemIndex
        ) {
            seekTo(targetIndex, 0L)
            prepare()
            playWhenReady = true
        }
        
    }
}
