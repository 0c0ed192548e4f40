package com.renbetia.feature.player.impl.presentation.common.utils

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks that the video really reaches the screen: logs the player's video size and frames with
 * a small copy of the surface the screen shows it on ([viewRef], set by the screen), whether it
 * came out and whether it is all black. A view whose surface is gone (or not made yet) logs "no
 * surface".
 */
class VideoOutputProbe(private val logBuffer: PlayerLogBuffer) {

    var viewRef: WeakReference<SurfaceView>? = null

    suspend fun sample(player: ExoPlayer, reason: String) {
        val counters = player.videoDecoderCounters
        val frames = "size=${player.videoSize.width}x${player.videoSize.height} " +
            "rendered=${counters?.renderedOutputBufferCount ?: 0} dropped=${counters?.droppedBufferCount ?: 0}"
        val view = viewRef?.get()
        if (view == null || view.holder.surface?.isValid != true || view.width == 0 || view.height == 0) {
            logBuffer.append("VID", "probe ($reason): $frames, no surface")
            return
        }
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val result = suspendCancellableCoroutine { continuation ->
            PixelCopy.request(view, bitmap, PixelCopyListener(continuation), Handler(Looper.getMainLooper()))
        }
        val black = result == PixelCopy.SUCCESS &&
            (0 until 8).all { x -> (0 until 8).all { y -> bitmap.getPixel(x, y) and 0xFFFFFF == 0 } }
        logBuffer.append("VID", "probe ($reason): $frames, copy=$result black=$black")
    }
}
