package com.renbetia.feature.player.impl.data.hls

import android.net.Uri
import android.util.Log

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.NetworkDiagnostics
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshCache
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshTrigger
import com.renbetia.feature.player.impl.domain.hls.SignedPlaylistUrl

import java.io.IOException
import java.io.InterruptedIOException

import kotlin.concurrent.withLock

/**
 * Preemptively refreshes HLS playlist URLs that are about to expire, then
 * falls back to one refresh-on-InvalidResponseCode retry for 403/410 responses.
 *
 * ## Resilience contract
 * - Retries once per opened URI on HTTP 403/410 while opening media.
 * - Retries do not throttle ExoPlayer; there is no app-side pacing.
 */
internal class RefreshingHlsDataSource(
    private val upstream: DataSource,
    private val refresher: PlaylistRefresherImpl,
    private val cache: PlaylistRefreshCache,
    private val events: PlaylistRefreshEvents,
    private val faultInjector: HlsExpiryFaultInjector,
    private val crashReporter: FirebaseCrashReporter,
) : DataSource {

    /** Current time in epoch seconds. */
    private val clock: () -> Long = { System.currentTimeMillis() / 1000L }

    override fun open(dataSpec: DataSpec): Long {
        val url = SignedPlaylistUrl.parse(dataSpec.uri.toString())
            ?: return upstream.open(dataSpec)

        // One timestamp drives the cache freshness check, the expiry comparison and both refresh
        // calls, so they agree within this open().
        val nowSec = clock()

        // A refresh another player triggered may already have cached a fresh
        // URL for this signed URL. One cache hit avoids a redundant HTTP call.
        val refreshed = cache.mapLock.withLock { cache.freshLocked(url.url, nowSec) }?.url

        var mediaUrl = refreshed
        // True only when the proactive refresh actually ran. A cache hit or a not-yet-expiring URL
        // leaves it false, so a later 403/410 still gets its one on-demand refresh.
        val proactiveAttempted = if (refreshed == null) {
            // A URL without an expiry cannot be refreshed proactively; it may
            // only fail later with 403/410 and the catch block below refreshes
            // it on demand.
            val exp = url.expiresAtSec
            // With EXPIRY_SAFETY_SEC = 30 and exp = 1000, a request at now = 975 refreshes because
            // 1005 >= 1000, while one at now = 960 does not because 990 < 1000.
            if (
                exp != null &&
                exp <= nowSec + EXPIRY_SAFETY_SEC
            ) {
                mediaUrl = refresh(
                    url = url,
                    nowSec = nowSec,
                    currentUrl = null,
                    trigger = PlaylistRefreshTrigger.PROACTIVE,
                )
                // refresh() treats coroutine cancellation as a normal "no new
                // URL". At the ExoPlayer worker boundary, poisoning the request
                // avoids opening the nearly-expired URL while still observing
                // cooperative task shutdown.
                if (mediaUrl == null && Thread.currentThread().isInterrupted) {
                    throw HttpDataSource.HttpDataSourceException(
                        InterruptedIOException("interrupted during playlist refresh"),
                        dataSpec,
                        PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                        HttpDataSource.HttpDataSourceException.TYPE_OPEN,
                    )
                }
                true
            } else {
                false
            }
        } else {
            Log.d(TAG, "using refreshed link from memory for ${SignedPlaylistUrl.mask(url.url)}")
            // The cached URL came from someone else's refresh, so it does not use up this
            // request's single 403/410 retry.
            false
        }

        // null means use the original [url] (no cached or refreshed URL is available).
        val mediaSpec = dataSpec.withUrl(mediaUrl ?: url.url)

        return try {
            // Debug fault injection: non-sticky modes fail each URL only once.
            val mode = HlsExpiryFaultInjector.Mode.OFF
            // Sticky modes fail every open. Non-sticky modes fail only while add() reports the URL
            // as newly recorded, so repeat opens of the same URL pass through.
            val httpStatus = mode.httpStatus?.takeIf {
                mode.sticky || synchronized(faultInjector.dropped) { faultInjector.dropped.add(url.url) }
            }
            if (httpStatus != null) {
                Log.w(
                    TAG,
                    "[debug] fault injection: synthetic HTTP $httpStatus for ${SignedPlaylistUrl.mask(url.url)}",
                )
                throw HttpDataSource.InvalidResponseCodeException(httpStatus, null, null, emptyMap(), mediaSpec, ByteArray(0))
            }
            upstream.open(mediaSpec)
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            val trigger = when (e.responseCode) {
                403 -> PlaylistRefreshTrigger.HTTP_403
                410 -> PlaylistRefreshTrigger.HTTP_410
                else -> null
            } ?: throw e
            // The URL opened here was just issued or judged unexpiring, so a second refresh in the
            // same open() is not attempted.
            if (proactiveAttempted) {
                // A proactive refresh has already been attempted for this
                // request. Repeating it would only add load without changing
                // the outcome.
                throw e
            }
            // Release the failed connection before opening the refreshed URL.
            // Close failures must not replace the original HTTP error, so this
            // cleanup has its own local exception boundary.
            try {
                upstream.close()
            } catch (closeError: IOException) {
                Log.d(TAG, "close after failed open: ${closeError.javaClass.simpleName}")
            }
            // Refresh once and retry the open with the new URL.
            val newUrl = refresh(
                url = url,
                nowSec = nowSec,
                currentUrl = mediaSpec.uri.toString(),
                trigger = trigger,
            )
            // Interruption is checked even with a URL in hand, so a cancelled load never starts a
            // new connection.
            if (newUrl == null || Thread.currentThread().isInterrupted) {
                throw e
            }
            try {
                // Builds on the original dataSpec so position, length, headers and flags match the
                // failed request. Only the URI changes.
                upstream.open(dataSpec.withUrl(newUrl))
            } catch (secondError: IOException) {
                // The replacement URL is a second independent candidate. Keep
                // the playlist-refresh outcome, but expose that we already
                // tried one fresh URL before Media3's normal retry handling.
                Log.w(
                    TAG,
                    "refreshed link failed too: ${secondError.javaClass.simpleName}: " +
                        SignedPlaylistUrl.mask(secondError.message.orEmpty()),
                )
                // The first 403/410 stays the thrown error, and the retry failure is attached to
                // it as suppressed.
                e.addSuppressed(secondError)
                throw e
            }
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        upstream.read(buffer, offset, length)

    /**
     * After a successful retry this reports the refreshed URL, not the one in the caller's
     * DataSpec.
     */
    override fun getUri(): Uri? = upstream.uri

    override fun getResponseHeaders(): Map<String, MutableList<String>> =
        upstream.responseHeaders

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun close() {
        upstream.close()
    }

    /**
     * Runs the full resolve + log + emit + telemetry pipeline. [currentUrl]
     * lets the 403/410 path detect that another player already rotated
     * playback to a different token without making a redundant HTTP request.
     *
     * Returns the URL to open, or null when no new URL is available and the
     * request should keep the original error as the primary cause.
     */
    private fun refresh(
        url: SignedPlaylistUrl,
        nowSec: Long,
        currentUrl: String?,
        trigger: PlaylistRefreshTrigger,
    ): String? {
        val oldPrefix = SignedPlaylistUrl.mask(url.url)
        val triggerLabel = trigger.label
        // currentUrl is null on the proactive path and the URL that just failed on the 403/410
        // path.
        val resolution = try {
            cache.resolve(url.url, nowSec, currentUrl) {
                val result = refresher(url)
                // The diagnostics' message/exceptionChain may still carry the token
                // and are scrubbed before reaching Crashlytics.
                (result as? MyResult.Error)?.let {
                    // Only Error results are copied with sanitized diagnostics. Every other
                    // result is passed on as is.
                    MyResult.Error(it.error.copy(diagnostics = it.error.diagnostics?.sanitize()))
                } ?: result
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that the wait cleared. The proactive path in open()
            // relies on isInterrupted to throw instead of opening the nearly-expired URL.
            Thread.currentThread().interrupt()
            Log.d(
                TAG,
                "refresh canceled while waiting for another refresh trigger=$triggerLabel " +
                    "old=$oldPrefix",
            )
            return null
        }

        // An exhaustive when, so each Resolution subtype must either return a URL or null.
        when (resolution) {
            is PlaylistRefreshCache.Cached -> {
                Log.d(TAG, "refresh trigger=$triggerLabel served from memory old=$oldPrefix")
                return resolution.url
            }
            is PlaylistRefreshCache.Refreshed -> {
                val playlist = resolution.playlist
                publish(
                    PlaylistRefreshEvent.Refreshed(
                        oldUrl = url.url,
                        newUrl = playlist.url,
                        changed = playlist.changed,
                        expireSec = playlist.expireSec,
                        trigger = trigger,
                    ),
                )
                return playlist.url
            }
            is PlaylistRefreshCache.Failed -> {
                // A request aborted by ExoPlayer may produce an interruption
                // or an aborted-request failure (cause 47). That is not a
                // usable rotated-token failure.
                if (
                    Thread.currentThread().isInterrupted ||
                    resolution.error.diagnostics?.cause == 47
                ) {
                    Log.d(TAG, "refresh canceled trigger=$triggerLabel old=$oldPrefix")
                    return null
                }
                publish(
                    PlaylistRefreshEvent.Failed(
                        oldUrl = url.url,
                        trigger = trigger,
                        error = resolution.error,
                    ),
                )
                return null
            }
        }
    }

    private fun publish(event: PlaylistRefreshEvent) {
        val line = event.describe()
        when (event) {
            is PlaylistRefreshEvent.Refreshed -> Log.i(TAG, line)
            is PlaylistRefreshEvent.Failed -> Log.w(TAG, line)
        }
        crashReporter.log("HLS ${line}")
        // tryEmit never suspends the player thread, and its result is ignored, so an event that
        // cannot be emitted without suspending is not delivered.
        events.flow.tryEmit(event)
    }

    /** Copies this spec with [newUrl], or returns it unchanged when the URL is the same. */
    private fun DataSpec.withUrl(newUrl: String): DataSpec {
        // Returns the same instance when the URL is unchanged. Otherwise every field except the
        // URI is carried over.
        if (newUrl == uri.toString()) return this
        return buildUpon().setUri(Uri.parse(newUrl)).build()
    }

    /** The signature of a signed URL in the failure's texts is hidden. */
    private fun NetworkDiagnostics.sanitize(): NetworkDiagnostics =
        copy(message = message?.let(SignedPlaylistUrl::mask), exceptionChain = exceptionChain?.let(SignedPlaylistUrl::mask))

    private companion object {
        const val TAG = "SakhHls"
        /** Refresh a URL this many seconds before it actually expires. */
        const val EXPIRY_SAFETY_SEC = 30L
    }
}
