package com.renbetia.core.data.network.diagnostics

import com.renbetia.core.data.causeChain
import com.renbetia.core.domain.util.NetworkDiagnostics
import com.renbetia.core.domain.util.NetworkState
import com.renbetia.core.domain.util.ServerTag

/**
 * Builds the diagnostics of one failed call. The code is the server tag digit, the network state
 * digit and the cause, e.g. "12-503"; the exception chain names each throwable of [throwable]'s
 * cause chain, outermost first.
 */
internal fun buildDiagnostics(
    classification: NetworkErrorClassifier.Classification,
    server: ServerTag,
    networkState: NetworkState,
    transport: String?,
    probe: CallProbe.Snapshot?,
    method: String,
    host: String,
    path: String,
    httpStatus: Int?,
    throwable: Throwable?,
    timestamp: Long,
): NetworkDiagnostics = NetworkDiagnostics(
    code = "${server.digit}${networkState.digit}-${classification.cause}",
    cause = classification.cause,
    server = server,
    networkState = networkState,
    host = host,
    path = path,
    method = method,
    elapsedMs = probe?.let { (it.finishedAtMs ?: timestamp) - it.startedAtMs } ?: 0L,
    timestamp = timestamp,
    httpStatus = httpStatus,
    attemptedIp = probe?.attemptedIp,
    dnsAddresses = probe?.dnsAddresses.orEmpty(),
    exceptionChain = throwable?.let { e ->
        causeChain(e).joinToString(" <- ") { it.javaClass.simpleName.ifEmpty { it.javaClass.name } }
    },
    message = throwable?.let { e -> causeChain(e).last().message ?: e.message },
    transport = transport,
)
