/*
 * Records how one HTTP call progressed through DNS, connect and TLS, so the record can be attached
 * to a later failure. Listener callbacks change the public fields while holding the probe's
 * monitor, and snapshot takes the same monitor to copy the lists and flags into an immutable
 * Snapshot.
 */
package com.renbetia.core.data.network.diagnostics

/**
 * Mutable per-call connectivity snapshot collected from OkHttp's [okhttp3.EventListener].
 * All mutations are synchronized; reads take a defensive [snapshot].
 */
internal class CallProbe(
    val startedAtMs: Long,
    val method: String,
    val host: String,
    val path: String,
) {
    val dnsAddresses = ArrayList<String>()
    val connectAttempts = ArrayList<ConnectAttempt>()
    /**
     * Cleared on each connectStart, and set when a new or pooled connection is handed to the call.
     */
    var acquiredIp: String? = null
    var tlsHandshakeStarted: Boolean = false
    var tlsHandshakeCompleted: Boolean = false
    var connected: Boolean = false
    var finishedAtMs: Long? = null

    fun finishAttempt(ip: String, phase: ConnectAttempt.Phase) {
        val idx = connectAttempts.indexOfLast { it.ip == ip && it.phase != ConnectAttempt.Phase.CONNECTED && it.phase != ConnectAttempt.Phase.FAILED }
        if (idx >= 0) {
            connectAttempts[idx] = connectAttempts[idx].copy(phase = phase)
        } else {
            connectAttempts += ConnectAttempt(ip, phase)
        }
    }

    @Synchronized
    fun snapshot(): Snapshot = Snapshot(
        method = method,
        host = host,
        path = path,
        startedAtMs = startedAtMs,
        finishedAtMs = finishedAtMs,
        dnsAddresses = dnsAddresses.toList(),
        connectAttempts = connectAttempts.toList(),
        attemptedIp = acquiredIp ?: connectAttempts.lastOrNull()?.ip,
        tlsHandshakeCompleted = tlsHandshakeCompleted,
        connected = connected,
        tlsHandshakeStarted = tlsHandshakeStarted,
    )

    data class Snapshot(
        val method: String,
        val host: String,
        val path: String,
        val startedAtMs: Long,
        val finishedAtMs: Long?,
        val dnsAddresses: List<String>,
        val connectAttempts: List<ConnectAttempt>,
        /** IP of the acquired connection, otherwise of the last connect attempt. */
        val attemptedIp: String?,
        val tlsHandshakeCompleted: Boolean,
        val connected: Boolean,
        val tlsHandshakeStarted: Boolean,
    )

    data class ConnectAttempt(val ip: String, val phase: Phase) {
        enum class Phase { CONNECTING, TLS_HANDSHAKE, CONNECTED, FAILED }
    }
}
