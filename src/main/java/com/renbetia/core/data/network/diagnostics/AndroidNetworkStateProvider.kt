/*
 * Reads the active network's capabilities from ConnectivityManager on every call, so each result
 * reflects the moment of the call. Only the manager is looked up once, at construction.
 */
package com.renbetia.core.data.network.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.renbetia.core.domain.util.NetworkState

/** The device's network state and transport at the moment a call fails. */
class AndroidNetworkStateProvider(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun state(): NetworkState {
        val manager = connectivityManager ?: return NetworkState.UNKNOWN
        // A missing active network, or missing capabilities for it, is reported as NONE, unlike
        // UNKNOWN, which means there is no manager.
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return NetworkState.NONE
        return if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) NetworkState.VALIDATED
        else NetworkState.NOT_VALIDATED
    }

    /** "wifi", "cellular", "ethernet", "vpn" or "other"; null without an active network. */
    fun transport(): String? {
        val manager = connectivityManager ?: return null
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return null
        return when {
            // VPN is checked first, so a network that has both the VPN and Wi-Fi transports gives
            // "vpn".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
