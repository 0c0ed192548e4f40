/*
 * Provides three suspend helpers that callers drive with their own Compose state holders. One runs
 * a block while holding a MutatorMutex's lock. One turns a MainUiEffect into snackbar, clipboard
 * or logout actions. One chooses which resolution indexes of an image URL batch to try and passes
 * them to ProgressiveImage. FailedSteps is the one piece of shared state across calls: a map from
 * URL to failure time that is read and pruned under its own monitor.
 */
package androidx.compose.foundation

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.SystemClock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material.icons.filled.covers
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.unit.IntSize

import coil.RealImageLoader

import com.renbetia.core.presentation.common.image.FailedSteps
import com.renbetia.core.presentation.common.image.ProgressiveImage
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiEffect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

internal class MutatorMutexMutateWith2 {
    /**
     * Registers a Mutator for the calling job through tryMutateOrCancel, then waits for the
     * mutex's lock before running block on receiver.
     */
    suspend fun <T, R> CoroutineScope.mutateWith(
        priority: MutatePriority,
        mutex: MutatorMutex,
        block: suspend T.() -> R,
        receiver: T,
    ): R {
        // The double-bang throws if the calling context has no Job.
        val mutatorJob = coroutineContext[Job]!!
        val mutator = MutatorMutex.Mutator(priority, mutatorJob)

        mutex.tryMutateOrCancel(mutator)

        val thisMutex = mutex.mutex

        thisMutex.lock()
        try {
            return try {
                block(receiver)
            } finally {
                // compareAndSet clears currentMutator only while it still holds this mutator, so a
                // newer mutator that has replaced it stays recorded.
                mutex.currentMutator.compareAndSet(mutator, null)
            }
        } finally {
            // The inner finally has already run by now, so currentMutator is cleared while the
            // lock is still held.
            thisMutex.unlock()
        }
    }

    /**
     * A message with a copyPayload counts as managed: it gets the copy action label and a long
     * duration, and tapping the action copies the payload as plain text.
     */
    private suspend fun handleEffect(
        onLogout: () -> Unit,
        snackbarHostState: SnackbarHostState,
        context: Context,
        clipboard: Clipboard,
        lastManagedSnackbarId: MutableState<String?>,
        snackbarCopyLabelText: MutableState<String>,
        snackbarCopiedToastText: MutableState<String>,
        uiEffect: MainUiEffect,
    ) {
        when (uiEffect) {
            is MainUiEffect.ShowSnackBar -> {
                val managedSnackbarId = uiEffect.message.copyPayload
                val message = uiEffect.message.text.asString(context)
                val result = snackbarHostState.showSnackbar(
                    SnackbarHostState.SnackbarVisualsImpl(
                        message = message,
                        actionLabel = if (managedSnackbarId != null) {
                            snackbarCopyLabelText.value
                        } else {
                            null
                        },
                        withDismissAction = true,
                        duration = if (managedSnackbarId != null) {
                            SnackbarDuration.Long
                        } else {
                            SnackbarDuration.Short
                        },
                    ),
                )
                // Copies only when the user tapped the action, not on dismiss or timeout.
                if (result == SnackbarResult.ActionPerformed && managedSnackbarId != null) {
                    val clipboardLabel = snackbarCopyLabelText.value
                    clipboard.setClipEntry(
                        ClipData.newPlainText(clipboardLabel, managedSnackbarId).toClipEntry()
                    )
                    // Below Android 13, confirm the copy with a snackbar
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        snackbarHostState.showSnackbar(
                            message = snackbarCopiedToastText.value,
                        )
                    }
                }
            }

            // Navigation to the profile screen needs no handling here.
            MainUiEffect.NavigateToProfileScreen -> Unit
            MainUiEffect.Logout -> onLogout()
        }
    }

    /**
     * Returns early when the viewport has no size, when the current bitmap already covers it, or
     * when no candidate resolution is left.
     */
    suspend fun loadImages(
        animatable: Animatable<Float, AnimationVector1D>,
        currentBatch: List<String>,
        viewport: MutableState<IntSize>,
        frameRef: MutableState<Animatable<*, *>?>,
        aborted: MutableState<Boolean>,
        bmpRef: MutableState<android.graphics.Bitmap?>,
        chosenRes: ParcelableSnapshotMutableIntState,
        ctx: Context,
        il: RealImageLoader,
    ) {
        // Returns before any state is reset.
        if (viewport.value.width <= 0 || viewport.value.height <= 0) return

        animatable.snapTo(1f)

        frameRef.value = null
        aborted.value = false

        // Stop if the current bitmap already covers the viewport.
        val bitmap = bmpRef.value
        if (bitmap != null && viewport.value.covers(bitmap)) return

        // A negative chosen index, such as -1, starts the search at 0.
        val startRes = chosenRes.value.coerceAtLeast(0)
        // An empty batch gives a lastIndex of -1, so the range is empty and the function returns.
        val endRes = currentBatch.lastIndex

        val resolutionSequence =
            (startRes..endRes)
                .filter { index ->
                    val resUrl = currentBatch[index]
                    // The map is shared across calls, so each read and removal happens under its
                    // monitor.
                    synchronized(FailedSteps) {
                        val t = FailedSteps.failedAt[resUrl] ?: return@filter true
                        // The backoff is 10 × 60,000 = 600,000 ms. A URL that failed at 1,000,000
                        // ms is still skipped at 1,300,000 ms, because 300,000 < 600,000.
                        if (SystemClock.elapsedRealtime() - t < 10 * 60_000L) return@filter false // still “failed”
                        // Once the backoff has expired, the entry is dropped and the index is
                        // tried again.
                        FailedSteps.failedAt.remove(resUrl) // backoff expired
                        true
                    }
                }
                .takeIf { it.isNotEmpty() } ?: return

        // coroutineScope does not return until every child started inside it has finished.
        coroutineScope {
            ProgressiveImage(
                resolutionSequence = resolutionSequence,
                animatable = animatable,
                currentRes = currentBatch,
                ctx = ctx,
                il = il,
                viewport = viewport,
                chosenRes = chosenRes,
                bmpRef = bmpRef,
                frameRef = frameRef,
                aborted = aborted,
            )
        }
    }
}
