package com.renbetia.feature.player.impl.presentation.common.utils

import android.view.PixelCopy
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges the PixelCopy callback to a suspended coroutine, which receives the raw PixelCopy result
 * code.
 */
class PixelCopyListener(
    private val continuation: CancellableContinuation<Int>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        // Resume only once, and not after the waiting coroutine was cancelled
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
