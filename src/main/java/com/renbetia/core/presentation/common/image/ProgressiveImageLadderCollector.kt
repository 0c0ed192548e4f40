/*
 * Shows the best bitmap from a ladder of urls for one image, fading each upgrade in over the one
 * before it. Each chosen index loads in its own coroutine, and all of them feed one unbounded
 * channel, which closes once every load has finished. The loop skips steps below the one shown and
 * stops early on a sampled step, a step that fills the target, or the last url.
 */
package com.renbetia.core.presentation.common.image

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.filled.covers
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun collectLadderSteps(
    indices: ArrayList<Int>,
    alpha: Animatable<Float, AnimationVector1D>,
    urls: List<String>,
    context: Context,
    imageLoader: ImageLoader,
    size: MutableState<IntSize>,
    shownIndex: MutableIntState,
    shown: MutableState<Bitmap?>,
    previous: MutableState<Bitmap?>,
    isFading: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    val channel = Channel<LoadedStep>(Channel.UNLIMITED)
    val requests =
        indices.map { index ->
            scope.launch {
                loadLadderStep(urls, index, context, imageLoader, channel, size)
            }
        }
    scope.launch {
        requests.joinAll()
        channel.close()
    }
    for (arrived in channel) {
        var latest = arrived
        // Drain everything already queued and keep only the highest step.
        while (true) {
            val queued = channel.tryReceive().getOrNull() ?: break
            // If steps 1 and 3 are queued behind step 0, only step 3 is considered and the others
            // are dropped.
            if (queued.index > latest.index) latest = queued
        }
        val upgradeIndex = latest.index
        val upgraded = latest.bitmap
        if (upgradeIndex >= shownIndex.intValue) {
            val previousBitmap = shown.value
            shownIndex.intValue = upgradeIndex
            // A step no larger than the shown bitmap in both dimensions still raises shownIndex
            // but is not swapped in.
            val smaller =
                previousBitmap != null &&
                    (upgraded.width <= previousBitmap.width && upgraded.height <= previousBitmap.height)
            if (!smaller) {
                previous.value = previousBitmap
                shown.value = upgraded
                isFading.value = true
                // previous keeps the old bitmap while alpha runs from 0 to 1, so both can be drawn
                // during the fade; it is cleared only after the animation completes.
                alpha.snapTo(0f)
                alpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(ANIMATION_DURATION_MS),
                )
                previous.value = null
                isFading.value = false
            }
            // Coil flags a result as sampled when the source was decoded below its full size, so
            // the source already exceeds the request.
            if (latest.isSampled) break
            // Stop once the step fills the target size or it is the last one.
            val targetSize = size.value
            val fills = covers(targetSize, upgraded)
            if (fills || latest.index == urls.lastIndex) break
        }
    }
    // Runs after a break or once the channel closes, cancelling loads whose results are no longer
    // needed.
    requests.forEach { it.cancel() }
}
