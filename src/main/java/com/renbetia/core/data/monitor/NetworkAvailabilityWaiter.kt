package com.renbetia.core.data.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeout

/**
 * Suspends until a VALIDATED internet network is available again.
 */
@Singleton
class NetworkAvailabilityWaiter @Inject constructor(
    @ApplicationContext context: Context,
) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Waits up to [timeout] ms for a VALIDATED internet network.
     * Returns immediately if already connected and validated,
     * or if no ConnectivityManager is available.
     */
    suspend fun awaitAvailable(timeout: Long) {
        val manager = connectivityManager ?: return
        if (manager.isValidatedNetworkActive()) return
        val signal = CompletableDeferred<Unit>()
        // complete() may be called many times, and only the first call takes effect.
        val callback = manager.networkCallback { signal.complete(Unit) }
        try {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            manager.registerNetworkCallback(request, callback)
            // Re-check after registering to close the race window
            if (manager.isValidatedNetworkActive()) signal.complete(Unit)
            // Only this timeout is caught and the method then returns normally. Cancellation of
            // the caller still propagates.
            withTimeout(timeout) { signal.await() }
        } catch (_: TimeoutCancellationException) {
            // Timed out — proceed anyway
        } finally {
            manager.unregisterSafely(callback)
        }
    }

    /**
     * Suspends without timeout until the connection is restored.
     * If a validated network is active right now, a network has to be
     * lost first; afterwards the wait ends as soon as a validated network
     * is available. Without a ConnectivityManager it suspends until cancelled.
     */
    suspend fun awaitReconnected() {
        // awaitCancellation() returns Nothing, so the elvis expression still types as
        // ConnectivityManager.
        val manager = connectivityManager ?: awaitCancellation()
        val signal = CompletableDeferred<Unit>()
        // Armed right away when there is no validated network at the start
        val tracker = ReconnectTracker(!manager.isValidatedNetworkActive())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Callbacks run on a ConnectivityManager thread, so the set and the flag are
                // guarded by one lock shared by onAvailable and onLost.
                val armed = synchronized(tracker) {
                    tracker.networks.add(network)
                    tracker.armed
                }
                // While unarmed, registration replays onAvailable for networks that are already
                // up, and these are only recorded. For example, with Wi-Fi validated at the start,
                // it is added and the wait goes on until a loss.
                if (armed) signal.complete(Unit)
            }
            // Arms the tracker, so the next onAvailable ends the wait. If another validated
            // network is still in the set, the wait ends here, because no new onAvailable may
            // come.
            override fun onLost(network: Network) {
                val hasOther = synchronized(tracker) {
                    tracker.networks.remove(network)
                    tracker.armed = true
                    tracker.networks.isNotEmpty()
                }
                // Another validated network is still there
                if (hasOther) signal.complete(Unit)
            }
        }
        try {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            manager.registerNetworkCallback(request, callback)
            signal.await()
        } finally {
            manager.unregisterSafely(callback)
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private fun ConnectivityManager.networkCallback(onValidated: () -> Unit) =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onValidated()
        }

    private fun ConnectivityManager.unregisterSafely(
        callback: ConnectivityManager.NetworkCallback,
    ) {
        // Unregistering a callback that never got registered throws, for example after
        // registerNetworkCallback failed, so that error is dropped here.
        runCatching { unregisterNetworkCallback(callback) }
    }

    private fun ConnectivityManager.isValidatedNetworkActive(): Boolean = isValidatedNetworkActive(this)

    /** Validated networks currently seen, and whether a reconnect may end the wait. */
    private class ReconnectTracker(var armed: Boolean) {
        val networks = HashSet<Network>()
    }

    companion object {
        fun isValidatedNetworkActive(manager: ConnectivityManager): Boolean {
            val network = manager.activeNetwork ?: return false
            val caps    = manager.getNetworkCapabilities(network) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                   caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }
}
