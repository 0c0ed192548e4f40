/*
 * Exposes connectivity as a cold Flow of Booleans. Each collector registers its own
 * default-network callback, gets the current state first, and unregisters when collection ends.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Отдаёт состояние сети как Flow; повторяющиеся значения отбрасываются.
 */
@Singleton
class NetworkMonitor @Inject constructor(@ApplicationContext val context: Context) {

    val isOnline: Flow<Boolean> = callbackFlow {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // On loss it re-checks activeNetwork rather than sending false, since another
                // network may still be available.
                trySend(connectivity.activeNetwork != null)
            }
        }
        // Emits the state before registering, so a collector has a value even if no callback
        // fires; distinctUntilChanged then drops a repeated true from onAvailable.
        trySend(connectivity.activeNetwork != null)
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
