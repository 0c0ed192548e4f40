/*
 * Loads one rung of an image ladder through Coil and sends the bitmap to the collector's channel,
 * and separately gathers a season's episodes, episode details and download info for the episodes
 * panel. A failed step sends nothing; a non-transient HTTP status also records the url with a
 * timestamp in the shared FailedSteps map. The panel loader starts its three loads at once, waits
 * for all, then sets the view model state.
 */
package com.renbetia.core.presentation.common.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import com.renbetia.android.R
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.feature.downloads.impl.domain.model.SeasonDownloadInfo
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun loadLadderStep(
    urls: List<String>,
    index: Int,
    context: Context,
    imageLoader: ImageLoader,
    channel: Channel<LoadedStep>,
    size: MutableState<IntSize>,
) {
    val url = urls[index]
    // The prefixed key keeps ladder entries apart from other memory-cache entries for the same
    // url; the target size is read once here, so later size changes don't affect this step.
    val req = ImageRequest.Builder(context)
        .data(url)
        .memoryCacheKey("ladder:$url")
        .size(
            Size(
                Dimension.Pixels(size.value.width),
                Dimension.Pixels(size.value.height),
            ),
        )
        .scale(Scale.FILL)
        .precision(Precision.INEXACT)
        .build()

    // The immediate main dispatcher skips a re-dispatch when the caller is already on the main
    // thread.
    val result = withContext(Dispatchers.Main.immediate) {
        imageLoader.execute(req)
    }

    val bitmap = when (result) {
        is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap ?: result.drawable.toBitmap()

        is ErrorResult -> {
            val throwable = result.throwable
            // Rethrowing lets cancellation from the collector end this job instead of being logged
            // as a skipped step.
            if (throwable is CancellationException) throw throwable
            Log.d(
                "SakhImageLadder",
                "step ${index + 1}/${urls.size} skipped: $throwable",
            )
            (throwable as? HttpException)?.response?.code
                ?.let { code ->
                    if (code !in FailedSteps.TRANSIENT_CODES) {
                        // Steps of a ladder load concurrently, so writes to the shared map are
                        // serialized on FailedSteps.
                        synchronized(FailedSteps) {
                            val failedAt = FailedSteps.failedAt
                            // Re-insert so the url moves to the newest position.
                            failedAt.remove(url)
                            if (failedAt.size >= 512) {
                                // Drop the oldest entry to keep the map bounded.
                                val iterator = failedAt.keys.iterator()
                                iterator.next()
                                iterator.remove()
                            }
                            // Time since boot, so the stamp is unaffected by wall-clock changes.
                            failedAt[url] = SystemClock.elapsedRealtime()
                        }
                    }
                }
            // The collector learns of a failed step only when all jobs end and the channel closes.
            null
        }
    }

    when (bitmap) {
        null -> return

        else -> {
            Log.d(
                "SakhImageLadder",
                "step ${index + 1}/${urls.size} ok ${bitmap.width}x${bitmap.height} " +
                    "from=${result.let { (it as? SuccessResult)?.dataSource }} " +
                    "sampled=${(result as? SuccessResult)?.isSampled}",
            )
        }
    }

    channel.send(
        LoadedStep(
            index = index,
            bitmap = bitmap,
            isSampled = (result as? SuccessResult)?.isSampled == true,
        ),
    )
}

internal suspend fun SeriesViewModel.loadEpisodesPanel(
    index: Int,
    scope: CoroutineScope,
) {
    // The three loads run concurrently; awaiting them in sequence still waits for the slowest one.
    val episodesDef = scope.async { loadSeasonEpisodes(index) }
    val episodesInfoDef = scope.async { loadSeasonEpisodesInfo(index) }
    val downloadInfoDef = scope.async { loadDownloadInfo() }
    val episodesResult = episodesDef.await()
    val episodesInfoResult = episodesInfoDef.await()
    val downloadInfo = downloadInfoDef.await()
    when (episodesResult) {
        is MyResult.Success -> {
            val seasonDownloadInfo: SeasonDownloadInfo = episodesResult.data
            // Episode details fall back to an empty list when their load failed, without blocking
            // the panel.
            panelSeasonEpisodes =
                index to (episodesInfoResult as? MyResult.Success)?.data.orEmpty()

            // With no qualities or no release groups there is nothing to choose from, so the user
            // gets a snackbar and the state gets only the index.
            if (
                seasonDownloadInfo.qualities.isEmpty() ||
                seasonDownloadInfo.releaseGroups.isEmpty()
            ) {
                SnackbarEvent.sendEvent(R.string.download_preparation_failed)
                setState(index)
            } else {
                setState(index, seasonDownloadInfo, downloadInfo)
            }
        }

        is MyResult.Error -> {
            onError(episodesResult.error)
            setState(index)
        }
    }
}
