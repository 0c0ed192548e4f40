/*
 * Probes one host over HTTPS and retries only failures judged retryable, for at most three
 * attempts, while the time spent plus the next delay stays within a 2,500 ms window. The probe
 * method wraps the retry loop so that a cancellation is logged with its elapsed time and then
 * rethrown. Each failed attempt is classified into a PendingNetworkFailure and collected, so a
 * Failed outcome carries the last error together with every attempt's failure in order. Every log
 * line passes the same text twice to EndpointLog.
 */
package com.renbetia.core.data.network.endpoints

import com.renbetia.core.data.PendingNetworkFailure
import com.renbetia.core.data.api.ServerCheckApiService
import com.renbetia.core.data.classifyFailure
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * Probes a single host's `/v2/system/probe` endpoint, retrying retryable failures with the
 * configured delays while the total time stays within the retry window.
 *
 * Networking failures are collected as [PendingNetworkFailure] instead of being reported
 * to Crashlytics here.
 */
class EndpointProber(
    private val api: ServerCheckApiService,
    val crashReporter: FirebaseCrashReporter,
    private val log: EndpointLog,
) {

    /**
     * Result of one probe: Ok as soon as any attempt succeeds, or Failed with the last error and
     * the failures from all attempts.
     */
    sealed interface Outcome {
        data object Ok : Outcome

        data class Failed(
            val error: DataError.Network,
            val pending: ArrayList<PendingNetworkFailure>,
        ) : Outcome
    }

    private val retryDelaysMs = DEFAULT_RETRY_DELAYS_MS

    suspend fun probe(host: String): Outcome {
        val start = System.nanoTime()
        return try {
            probeWithRetries(host)
        } catch (cause: CancellationException) {
            // The exception is rethrown after logging, so the caller's coroutine still sees the
            // cancellation.
            val message = "probe host=$host cancelled ${elapsedMs(start)}ms"
            log.log(message, message)
            throw cause
        }
    }

    private suspend fun probeWithRetries(host: String): Outcome {
        val url = "https://$host/v2/system/probe"
        // With the two default delays this gives 3 attempts, and delay n-1 is waited before
        // attempt n+1.
        val maxAttempts = retryDelaysMs.size + 1
        val failures = ArrayList<PendingNetworkFailure>(maxAttempts)
        val totalStart = System.nanoTime()
        var attemptNumber = 1
        coroutineContext.ensureActive()
        var attemptStart = System.nanoTime()
        var failure = attempt(url)
        while (true) {
            val attemptElapsed = elapsedMs(attemptStart)
            if (failure == null) {
                val message = "probe host=$host ok ${attemptElapsed}ms attempt=$attemptNumber/$maxAttempts"
                log.log(message, message)
                return Outcome.Ok
            }
            val error = failure.error
            failures += failure
            val diagnostics = error.diagnostics
            val message = "probe host=$host failed kind=${error.kind} code=${diagnostics?.code} " +
                    "${attemptElapsed}ms attempt=$attemptNumber/$maxAttempts"
            log.log(message, message)
            // A non-retryable error ends the loop immediately, even on the first attempt.
            if (!isRetryable(error)) return Outcome.Failed(error, failures)
            if (attemptNumber >= maxAttempts) {
                return Outcome.Failed(error, failures)
            }
            val delayMs = retryDelaysMs[attemptNumber - 1]
            val spentMs = elapsedMs(totalStart)
            // For example, if attempt 2 fails at 1,200 ms in total, then 1,200 + 1,000 = 2,200
            // fits the window and attempt 3 runs. At 1,600 ms the sum is 2,600 and the probe
            // stops.
            if (spentMs + delayMs > PROBE_RETRY_WINDOW_MS) {
                val noRetryMessage =
                    "probe host=$host no retry: ${spentMs}ms spent, retry window ${PROBE_RETRY_WINDOW_MS}ms"
                log.log(noRetryMessage, noRetryMessage)
                return Outcome.Failed(error, failures)
            }
            delay(delayMs)
            attemptNumber++
            coroutineContext.ensureActive()
            attemptStart = System.nanoTime()
            failure = attempt(url)
        }
    }

    private fun isRetryable(error: DataError.Network): Boolean {
        val diagnostics = error.diagnostics
        // Without diagnostics only a fixed set of kinds (by ordinal) is retried
        if (diagnostics == null) {
            return when (error.kind.ordinal) {
                7, 11, 14, 15 -> true
                else -> false
            }
        }
        // HTTP response failure
        if (diagnostics.httpStatus != null) return false
        // Only causes in 10..49 that are not explicitly excluded are retried
        val cause = diagnostics.cause
        if (cause !in 10..49) return false
        return cause !in EndpointProberKt.PROBE_NOT_RETRIED_CAUSES
    }

    private suspend fun attempt(url: String): PendingNetworkFailure? {
        var call: Call<Unit>? = null
        return try {
            call = api.probe(url)
            val response = call.awaitResponse()
            // A response counts as success only when liveBodyOrNull returns non-null. Any other
            // response is classified as a failure.
            if (response.liveBodyOrNull<Unit>() != null) null else response.classifyResponseFailure()
        } catch (cause: CancellationException) {
            // Cancellation is caught before the general Exception handler so that it is never
            // turned into a network failure.
            throw cause
        } catch (cause: Exception) {
            // Unwraps one ProbeChainFailure layer so the wrapped exception is classified. The call
            // is still null if api.probe itself threw.
            val chainEnd = (cause as? ProbeChainFailure)?.cause ?: cause
            chainEnd.classifyFailure(call)
        }
    }

    /**
     * Integer division truncates, so 1,999,999 ns gives 1 ms.
     */
    private fun elapsedMs(since: Long): Long = (System.nanoTime() - since) / 1_000_000L

    private companion object {
        private val DEFAULT_RETRY_DELAYS_MS = listOf(500L, 1_000L)
        private const val PROBE_RETRY_WINDOW_MS = 2_500L
    }
}
