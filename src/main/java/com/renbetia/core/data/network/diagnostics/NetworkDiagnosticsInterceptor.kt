/*
 * Turns any IOException from an OkHttp call, whether raised while the call proceeds or later while
 * its body is read, into a DiagnosedIOException. That exception carries a probe snapshot, a server
 * classification and the device network state. intercept registers a CallProbe in probes under the
 * Call before proceeding, and the single shared ProbeListener looks that probe up on each event to
 * record DNS, connect and TLS progress. The entry is removed when intercept exits, so later events
 * for the call are ignored.
 */
package com.renbetia.core.data.network.diagnostics

import com.renbetia.core.domain.util.ServerTag
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * On [IOException] this wraps the exception in [DiagnosedIOException] carrying the call's probe
 * snapshot, its [ServerTag] and the network state captured at failure time.
 * The probe is filled per call via the `EventListener.Factory` mechanism, so DNS / connect /
 * TLS progress is collected inside OkHttp.
 */
class NetworkDiagnosticsInterceptor(
    private val networkStateProvider: AndroidNetworkStateProvider,
    private val serverTagResolver: ServerTagResolver,
) : Interceptor, EventListener.Factory {

    /**
     * Live probes, keyed by Call. The shared listener reaches per-call state only through this
     * map, so the map must be filled before chain.proceed.
     */
    private val probes = ConcurrentHashMap<Call, CallProbe>()

    override fun create(call: Call): EventListener = listener

    private val listener = ProbeListener()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val call = chain.call()
        val url = request.url
        val method = request.method
        val probe = CallProbe(
            startedAtMs = System.currentTimeMillis(),
            method = method,
            host = url.host,
            path = url.encodedPath,
        )
        // The host is lowercased so it compares equal to the lowercased hosts in serverTagFor.
        val tag = serverTagFor(url.host.lowercase(Locale.ROOT))
        val captureContext = CallDiagnosticsContext(probe, tag, networkStateProvider)
        // Registered before proceeding, so that events fired during connection setup reach this
        // probe.
        probes[call] = probe
        CallDiagnosticsRegistry.contexts.put(call.request(), captureContext)
        try {
            // Pass the diagnostics context down the chain via OkHttp's request tags.
            val tagged = request.newBuilder()
                .tag(CallDiagnosticsContext::class.java, captureContext)
                .build()
            val response = chain.proceed(tagged)
            // The body is wrapped so that failures while reading it after intercept returns are
            // still diagnosed, even though the probe has by then left probes and receives no more
            // events.
            return response.newBuilder()
                .body(response.body?.let { DiagnosedResponseBody(it, captureContext) })
                .build()
        } catch (io: IOException) {
            // Only IOException is wrapped; other exceptions pass through unchanged.
            throw diagnose(io, captureContext)
        } finally {
            probes.remove(call)
        }
    }

    /**
     * If the host matches the configured base URL's host, it is FALLBACK or SELECTED depending on
     * isFallback. Otherwise a match in listedHosts gives LISTED, and anything else gives OTHER. A
     * null or unparsable base URL goes straight to the list check.
     */
    private fun serverTagFor(requestHost: String): ServerTag {
        val base = serverTagResolver.selectedBaseUrl()
        if (base != null) {
            val settingsHost = base.toHttpUrlOrNull()?.host?.lowercase(Locale.ROOT)
            if (settingsHost != null && settingsHost == requestHost) {
                return if (serverTagResolver.isFallback()) ServerTag.FALLBACK else ServerTag.SELECTED
            }
        }
        val listed = serverTagResolver.listedHosts().any { entry ->
            val stripped = entry.trim().substringBefore(':').lowercase()
            stripped == requestHost
        }
        return if (listed) ServerTag.LISTED else ServerTag.OTHER
    }

    /**
     * An already diagnosed exception is returned unchanged, so a failure passing through diagnose
     * twice gets only one wrapper. Otherwise this stamps finishedAtMs and copies the probe at that
     * moment.
     */
    fun diagnose(
        cause: IOException,
        context: CallDiagnosticsContext,
    ): DiagnosedIOException {
        if (cause is DiagnosedIOException) return cause
        val probe = context.probe
        val now = System.currentTimeMillis()
        // Written under the probe lock, the same monitor that snapshot and the listener use.
        synchronized(probe) {
            probe.finishedAtMs = now
        }
        return DiagnosedIOException(
            cause,
            context.probe.snapshot(),
            context.server,
            networkStateProvider.state(),
            networkStateProvider.transport(),
        )
    }

    /** Listener that writes into the per-call [CallProbe]. */
    private inner class ProbeListener : EventListener() {

        /**
         * Addresses without a textual form are dropped, and results of repeated lookups
         * accumulate.
         */
        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            calibrate(call) { probe ->
                val addresses = inetAddressList.mapNotNull { it.hostAddress }
                synchronized(probe) {
                    probe.dnsAddresses.addAll(addresses)
                }
            }
        }

        /**
         * Each new attempt resets the flags, so they describe only the latest route tried. Earlier
         * attempts stay in connectAttempts with their own phases.
         */
        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            calibrate(call) { probe ->
                synchronized(probe) {
                    val ip = ip(inetSocketAddress)
                    probe.connectAttempts += CallProbe.ConnectAttempt(ip, CallProbe.ConnectAttempt.Phase.CONNECTING)
                    probe.acquiredIp = null
                    probe.tlsHandshakeStarted = false
                    probe.tlsHandshakeCompleted = false
                    probe.connected = false
                }
            }
        }

        override fun secureConnectStart(call: Call) {
            calibrate(call) { probe ->
                synchronized(probe) {
                    probe.tlsHandshakeStarted = true
                    probe.tlsHandshakeCompleted = false
                    // Move the latest still-connecting attempt into the TLS phase.
                    val idx = probe.connectAttempts.indexOfLast { it.phase == CallProbe.ConnectAttempt.Phase.CONNECTING }
                    if (idx >= 0) {
                        probe.connectAttempts[idx] =
                            probe.connectAttempts[idx].copy(phase = CallProbe.ConnectAttempt.Phase.TLS_HANDSHAKE)
                    }
                }
            }
        }

        /**
         * Sets only the completion flag; the attempt stays in TLS_HANDSHAKE until connectEnd marks
         * it CONNECTED.
         */
        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            calibrate(call) { probe ->
                synchronized(probe) {
                    probe.tlsHandshakeCompleted = true
                }
            }
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
        ) {
            calibrate(call) { probe ->
                synchronized(probe) {
                    // Closes the open attempt for this IP; if none is open, a CONNECTED entry is
                    // appended.
                    probe.finishAttempt(ip(inetSocketAddress), CallProbe.ConnectAttempt.Phase.CONNECTED)
                    probe.connected = true
                }
            }
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException,
        ) {
            calibrate(call) { probe ->
                synchronized(probe) {
                    probe.finishAttempt(ip(inetSocketAddress), CallProbe.ConnectAttempt.Phase.FAILED)
                }
            }
        }

        /**
         * Covers pooled connections, for which no connect events fire. The flags are taken from
         * the connection itself, and a non-null handshake means TLS both started and finished.
         */
        override fun connectionAcquired(call: Call, connection: Connection) {
            calibrate(call) { probe ->
                val socketAddress = connection.route().socketAddress
                val ip = socketAddress.address?.hostAddress
                val hasHandshake = connection.handshake() != null
                synchronized(probe) {
                    probe.acquiredIp = ip
                    probe.connected = true
                    probe.tlsHandshakeStarted = hasHandshake
                    probe.tlsHandshakeCompleted = hasHandshake
                }
            }
        }

        /**
         * Events for calls without a registered probe, for example after intercept has returned,
         * are ignored.
         */
        private fun calibrate(call: Call, block: (CallProbe) -> Unit) {
            val probe = probes[call] ?: return
            block(probe)
        }

        private fun ip(address: InetSocketAddress): String =
            address.address?.hostAddress ?: address.hostString
    }

    /**
     * Wraps a [ResponseBody] so that read-time exceptions (e.g. a prematurely closed stream after a
     * successful response delivery) are diagnosed alongside connect-time ones.
     */
    private inner class DiagnosedResponseBody(
        private val delegate: ResponseBody,
        val context: CallDiagnosticsContext,
    ) : ResponseBody() {

        /** Forwarding source that diagnoses read-time IOExceptions. */
        private val source: BufferedSource by lazy(LazyThreadSafetyMode.NONE) {
            // Built once, on the first source() call. Each read failure from the underlying stream
            // is rethrown as a DiagnosedIOException.
            object : ForwardingSource(delegate.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    return try {
                        this.delegate.read(sink, byteCount)
                    } catch (e: IOException) {
                        throw diagnose(e, context)
                    }
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = delegate.contentType()
        override fun contentLength(): Long = delegate.contentLength()
        override fun source(): BufferedSource = source
        override fun close() = delegate.close()
    }
}
