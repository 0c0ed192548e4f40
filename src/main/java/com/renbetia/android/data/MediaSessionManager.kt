/*
 * Keeps one media session bound to an ExoPlayer.
 */
package com.renbetia.android.data

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession

class MediaSessionManager(val context: Context) {

    var mediaSession: MediaSession? = null

    fun createMediaSession(player: ExoPlayer) {

        // Releasing the old session first means a repeat call replaces it rather than leaving two
        // live sessions.
        mediaSession?.release()

        mediaSession = MediaSession.Builder(context, player)
            .build()
    }
}
