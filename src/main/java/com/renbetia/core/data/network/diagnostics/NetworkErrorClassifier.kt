/*
 * Classifies a failed call in three stages: an HTTP error status, then the throwables returned by
 * causeChain(e) together with their joined lowercased messages, and last the device network state.
 * The exception stage tries serialization, DNS and SSL exceptions first, then a half-finished TLS
 * handshake taken from the probe, then connect failures, and then the read, stream, socket and
 * cancellation cases. Whatever the path, NONE or NOT_VALIDATED network states turn a non-HTTP
 * result into NO_INTERNET. The cause code from the earlier stage is kept.
 */
package com.renbetia.core.data.network.diagnostics

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.DataError.Network
import com.renbetia.core.domain.util.NetworkState
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.SerializationException
import okhttp3.internal.http2.StreamResetException

/**
 * Maps a failed request (HTTP status, thrown exception and call probe snapshot) to a
 * [DataError.Network.Kind] and a numeric cause code. A non-2xx HTTP status wins; otherwise the
 * exception's cause chain and lowercased messages decide. Genuinely unattributable → UNKNOWN 90.
 */
internal object NetworkErrorClassifier {

    /**
     * The cause is either the HTTP status itself (for example 503) or one of the small internal
     * codes below, so both kinds of value share one field.
     */
    data class Classification(val kind: DataError.Network.Kind, val cause: Int)

    fun classify(
        e: Throwable?,
        status: Int?,
        probe: CallProbe.Snapshot?,
        networkState: NetworkState,
    ): Classification {
        /**
         * Any status outside 200..299 decides the result alone, and the exception is ignored. For
         * example, 503 gives SERVER_ERROR with cause 503, and 418 gives UNKNOWN with cause 418.
         */
        val chain: Classification = if (status != null && status !in 200..299) {
            when (status) {
                400 -> Classification(Network.Kind.BAD_REQUEST, status)
                401 -> Classification(Network.Kind.UNAUTHORIZED, status)
                403 -> Classification(Network.Kind.FORBIDDEN, status)
                404 -> Classification(Network.Kind.NOT_FOUND, status)
                408 -> Classification(Network.Kind.REQUEST_TIMEOUT, status)
                409 -> Classification(Network.Kind.CONFLICT, status)
                413 -> Classification(Network.Kind.PAYLOAD_TOO_LARGE, status)
                429 -> Classification(Network.Kind.TOO_MANY_REQUESTS, status)
                in 500..599 -> Classification(Network.Kind.SERVER_ERROR, status)
                else -> Classification(Network.Kind.UNKNOWN, status)
            }
        } else if (e == null) {
            // No exception: a 2xx status that still failed, or nothing at all.
            if (status != null) {
                // A 2xx status with no exception gives cause 51, for example a 204 that was still
                // reported as a failure.
                Classification(Network.Kind.UNKNOWN, 51)
            } else {
                Classification(Network.Kind.UNKNOWN, 90)
            }
        } else {
            // If e is non-null and the status is 2xx or null, the result depends only on these
            // throwables and their messages.
            val chain0 = com.renbetia.core.data.causeChain(e)
            // Null messages are skipped and the text is lowercased, so every needle below must be
            // lowercase. An empty chain yields an empty text that matches no needle.
            val text = chain0.mapNotNull { it.message }.joinToString("\n").lowercase()
            when {
                // Serialization is checked first, so it wins even when an UnknownHostException is
                // also in the chain.
                chain0.any { it is SerializationException } -> Classification(Network.Kind.SERIALIZATION, 50)
                chain0.any { c -> c is UnknownHostException } -> Classification(Network.Kind.HOST_UNRESOLVABLE, 10)
                // SSLHandshakeException and SSLPeerUnverifiedException extend SSLException, so the
                // checks below only choose among SSL codes 30 to 35.
                chain0.any { it is SSLException } -> when {
                    // After a completed handshake the SSL failure is a mid-response reset or timeout.
                    probe?.tlsHandshakeCompleted == true -> when {
                        // After a completed handshake, resets and timeouts reuse the
                        // plain-connection codes 42 and 40 rather than the TLS ones.
                        text.containsAny("connection reset", "econnreset") ->
                            Classification(Network.Kind.CONNECTION_FAILED, 42)
                        text.containsAny("timed out", "timeout") ->
                            Classification(Network.Kind.TIMEOUT, 40)
                        else ->
                            Classification(Network.Kind.UNKNOWN, 49)
                    }
                    // Exception types are checked before message text, so a peer-unverified
                    // exception gives 32 even if the text also mentions a certificate.
                    chain0.any { it is SSLPeerUnverifiedException } -> Classification(Network.Kind.TLS_ERROR, 32)
                    chain0.any { it is CertPathValidatorException || it is CertificateException } ->
                        Classification(Network.Kind.TLS_ERROR, 31)
                    text.containsAny("trust anchor", "chain validation", "certificate") ->
                        Classification(Network.Kind.TLS_ERROR, 31)
                    text.contains("hostname") && text.contains("not verified") ->
                        Classification(Network.Kind.TLS_ERROR, 32)
                    text.containsAny("connection reset", "econnreset", "closed by peer", "connection closed") ->
                        Classification(Network.Kind.TLS_ERROR, 33)
                    text.containsAny("timed out", "timeout", "etimedout") ->
                        Classification(Network.Kind.TLS_ERROR, 34)
                    text.containsAny("handshake failed", "handshake aborted") ->
                        Classification(Network.Kind.TLS_ERROR, 30)
                    // This is only reached when no message needle matched, so a handshake
                    // exception with a "timeout" message gives 34, not 30.
                    chain0.any { it is SSLHandshakeException } ->
                        Classification(Network.Kind.TLS_ERROR, 30)
                    else ->
                        Classification(Network.Kind.TLS_ERROR, 35)
                }
                else -> {
                    val timedOut = chain0.any { it is SocketTimeoutException }
                    // ConnectException and the other two types are all SocketExceptions. Catching
                    // them here keeps them out of the generic socket branch further down.
                    val connectFailed =
                        chain0.any { it is ConnectException || it is NoRouteToHostException || it is PortUnreachableException } ||
                            text.containsAny("failed to connect", "connect timed out")
                    // A handshake that started but never completed, without an SSLException in the chain.
                    val handshakeFailure = if (connectFailed) {
                        // A connect failure skips handshake detection entirely, so it is never
                        // reported as TLS.
                        null
                    } else {
                        when {
                            // This text match needs no probe, unlike the checks after it.
                            text.contains("handshake timed out") ->
                                Classification(Network.Kind.TLS_ERROR, 34)
                            // The rest of the handshake checks apply only when the probe shows a
                            // handshake that started but did not complete, and the connected flag
                            // is false.
                            probe == null || !probe.tlsHandshakeStarted || probe.tlsHandshakeCompleted || probe.connected ->
                                null
                            timedOut || text.containsAny("timed out", "etimedout") ->
                                Classification(Network.Kind.TLS_ERROR, 34)
                            // The reset needles here also include "unexpected end of stream",
                            // which on its own would otherwise give 43 below.
                            chain0.any { it is EOFException } ||
                                text.containsAny(
                                    "connection reset", "econnreset", "closed by peer", "connection closed",
                                    "unexpected end of stream",
                                ) ->
                                Classification(Network.Kind.TLS_ERROR, 33)
                            else -> null
                        }
                    }
                    when {
                        handshakeFailure != null -> handshakeFailure
                        // A timeout after a connect attempt on a call that never connected is a connect failure too.
                        connectFailed ||
                            (timedOut && probe != null && probe.connectAttempts.lastOrNull() != null && !probe.connected) -> {
                            val code = when {
                                text.containsAny("econnrefused", "connection refused") -> 20
                                text.containsAny("enetunreach", "network is unreachable") -> 21
                                text.containsAny("ehostunreach", "no route to host") -> 22
                                // A message with no timeout wording still counts as a connect
                                // timeout when it contains, for example, "after 10000ms".
                                timedOut || text.containsAny("etimedout", "timed out") || AFTER_MS.containsMatchIn(text) -> 23
                                else -> 24
                            }
                            // Only code 23 becomes CONNECT_TIMEOUT. Codes 20, 21, 22 and 24 stay
                            // CONNECTION_FAILED.
                            val kind = when (code) {
                                23 -> Network.Kind.CONNECT_TIMEOUT
                                else -> Network.Kind.CONNECTION_FAILED
                            }
                            Classification(kind, code)
                        }
                        // This is a socket timeout that was not tied to a failed connect, either
                        // because the probe shows the call connected or because no connect attempt
                        // was recorded.
                        timedOut -> Classification(Network.Kind.TIMEOUT, 40)
                        // Only that exception's own message is tested here, not the joined text of
                        // the whole chain.
                        chain0.any { it is InterruptedIOException && (it.message ?: "").lowercase().containsAny("timeout", "timed out") } ->
                            Classification(Network.Kind.TIMEOUT, 40)
                        chain0.any { it is StreamResetException } -> Classification(Network.Kind.CONNECTION_FAILED, 45)
                        // A protocol exception whose text says "unexpected end of stream" falls
                        // through to 43 instead of 46.
                        chain0.any { it is ProtocolException } && !text.contains("unexpected end of stream") ->
                            Classification(Network.Kind.CONNECTION_FAILED, 46)
                        chain0.any { it is EOFException } || text.contains("unexpected end of stream") ->
                            Classification(Network.Kind.CONNECTION_FAILED, 43)
                        // This catches socket exceptions left after the connect types above. Those
                        // with no reset or abort wording give UNKNOWN 49.
                        chain0.any { it is SocketException } -> when {
                            text.containsAny("econnreset", "connection reset") ->
                                Classification(Network.Kind.CONNECTION_FAILED, 42)
                            text.containsAny("econnaborted", "software caused connection abort", "epipe", "broken pipe") ->
                                Classification(Network.Kind.CONNECTION_FAILED, 44)
                            else ->
                                Classification(Network.Kind.UNKNOWN, 49)
                        }
                        // Cancellation or thread interruption.
                        chain0.any { it is InterruptedException } ||
                            chain0.any {
                                // SocketTimeoutException extends InterruptedIOException, so it is
                                // excluded here. A blank or "interrupted" message marks a cancel
                                // or interrupt rather than a timeout.
                                it is InterruptedIOException && it !is SocketTimeoutException &&
                                    (it.message.isNullOrBlank() || (it.message ?: "").lowercase().contains("interrupted"))
                            } ||
                            (e is IOException && text.contains("canceled")) -> Classification(Network.Kind.UNKNOWN, 47)
                        // Any other IOException gives 49. Only a chain with no IOException at all
                        // reaches 90.
                        chain0.any { it is IOException } ->
                            Classification(Network.Kind.UNKNOWN, 49)
                        else -> Classification(Network.Kind.UNKNOWN, 90)
                    }
                }
            }
        }
        // An HTTP response proves connectivity, so only non-response failures are re-attributed by network state.
        if (status != null && status !in 200..299) return chain
        return when (networkState) {
            // The cause code is kept, so a refused connect on a network with no internet becomes
            // NO_INTERNET with cause 20.
            NetworkState.NONE, NetworkState.NOT_VALIDATED -> Classification(DataError.Network.Kind.NO_INTERNET, chain.cause)
            NetworkState.UNKNOWN, NetworkState.VALIDATED -> chain
        }
    }

    /**
     * This is matched against the lowercased text, so it finds "after 10000ms" anywhere in the
     * joined messages.
     */
    val AFTER_MS = Regex("""after \d+ms""")

    /**
     * The match is a case-sensitive substring test. With no needles it returns false.
     */
    fun String.containsAny(vararg needles: String): Boolean = needles.any { it in this }
}
