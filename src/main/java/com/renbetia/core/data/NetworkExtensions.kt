/*
 * Turns failed network calls into DataError.Network values carrying diagnostics. classifyFailure
 * handles thrown exceptions and classifyResponseFailure handles HTTP responses. Both gather a
 * probe snapshot, network state, server tag and transport, classify them with
 * NetworkErrorClassifier and wrap the result in a PendingNetworkFailure. handleFailure classifies,
 * prints the stack trace, reports to the crash reporter and returns the error. The JvmName
 * extension functions only delegate to the top-level functions.
 */
package com.renbetia.core.data

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.network.diagnostics.CallDiagnosticsContext
import com.renbetia.core.data.network.diagnostics.CallDiagnosticsRegistry
import com.renbetia.core.data.network.diagnostics.DiagnosedIOException
import com.renbetia.core.data.network.diagnostics.NetworkErrorClassifier
import com.renbetia.core.data.network.diagnostics.buildDiagnostics
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.NetworkState
import com.renbetia.core.domain.util.ServerTag
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import retrofit2.Call
import retrofit2.Response

@OptIn(ExperimentalSerializationApi::class)
val serverErrorJson: Json = Json {
    ignoreUnknownKeys    = true
    isLenient = true
    allowStructuredMapKeys = true
    allowSpecialFloatingPointValues = true
}

fun classifyFailure(e: Throwable, call: Call<*>?): PendingNetworkFailure {
    val diagEx = e as? DiagnosedIOException
    // When the exception wraps another, the wrapped original is what gets classified and reported.
    val cause = (diagEx?.original) ?: e
    // An exception from the diagnostics interceptor carries its diagnostics; otherwise they are looked up
    // in the registry by the call's request. request() may throw, in which case no request is used.
    val request = call?.let { runCatching { it.request() }.getOrNull() }
    // The registry lookup runs only when no DiagnosedIOException is present; a request without an
    // entry gives a null context and the fallbacks below.
    val ctx = if (diagEx == null && request != null) CallDiagnosticsRegistry.contexts[request] as CallDiagnosticsContext? else null
    val probe     = diagEx?.probe ?: ctx?.probe?.snapshot()
    // With neither source available, the state falls back to NetworkState.UNKNOWN.
    val netState  = diagEx?.networkState ?: ctx?.networkStateProvider?.state() ?: NetworkState.UNKNOWN
    val classification = NetworkErrorClassifier.classify(cause, null, probe, netState)
    val diag      = buildDiagnostics(
        classification,
        diagEx?.server ?: ctx?.server ?: ServerTag.OTHER,
        netState,
        if (diagEx != null) diagEx.transport else ctx?.networkStateProvider?.transport(),
        probe,
        probe?.method ?: request?.method ?: "",
        probe?.host ?: request?.url?.host ?: "",
        probe?.path ?: request?.url?.encodedPath ?: "",
        null,
        cause,
        System.currentTimeMillis(),
    )
    return PendingNetworkFailure(
        DataError.Network(kind = classification.kind, diagnostics = diag),
        cause,
    )
}

@JvmName("classifyFailureOf")
fun Throwable.classifyFailure(call: Call<*>?): PendingNetworkFailure = classifyFailure(this, call)

@JvmName("classifyResponseFailureOf")
fun Response<*>.classifyResponseFailure(): PendingNetworkFailure = classifyResponseFailure(this)

@JvmName("handleFailureOf")
fun Exception.handleFailure(
    call: Call<*>?,
    crashReporter: FirebaseCrashReporter,
    source: String,
    suppressLog: Boolean,
): DataError.Network = handleFailure(this, call, crashReporter, source, suppressLog)

fun classifyResponseFailure(response: Response<*>): PendingNetworkFailure {
    val raw = response.raw()
    val request = raw.request
    // Here the context is read from the request's tag rather than from the registry.
    val ctx = request.tag(CallDiagnosticsContext::class.java)
    val probe = ctx?.probe?.snapshot()
    val netState = ctx?.networkStateProvider?.state() ?: NetworkState.UNKNOWN
    val status = raw.code
    // Classification uses the status code with no throwable.
    val classification = NetworkErrorClassifier.classify(null, status, probe, netState)
    val diag = buildDiagnostics(
        classification,
        ctx?.server ?: ServerTag.OTHER,
        netState,
        ctx?.networkStateProvider?.transport(),
        probe,
        request.method,
        request.url.host,
        request.url.encodedPath,
        status,
        null,
        System.currentTimeMillis(),
    )
    // No throwable is attached, so nothing is printed for a response failure.
    return PendingNetworkFailure(DataError.Network(kind = classification.kind, diagnostics = diag), null)
}

fun handleFailure(
    e: Exception,
    call: Call<*>?,
    crashReporter: FirebaseCrashReporter,
    source: String,
    suppressLog: Boolean,
): DataError.Network {
    val failure = classifyFailure(e, call)
    // Only a thrown failure has a stack trace to print; report then applies source and
    // suppressLog.
    failure.throwable?.printStackTrace()
    failure.report(crashReporter, source, suppressLog)
    return failure.error
}

@Suppress("UNCHECKED_CAST")
fun <T> Response<*>.liveBodyOrNull(): T? =
    if (raw().isSuccessful) body() as T? else null
