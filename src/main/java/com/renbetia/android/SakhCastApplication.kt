/*
 * Sets up the application process: it gives Coil an image loader with AVIF decoding and crossfade,
 * and at start wires the injected crash reporter into the shared CrashReporter holder. It then
 * drives watch-progress sync: a network callback for validated internet connections and one
 * immediate emission both push Unit into the sync manager's syncRequests flow. An atomic started
 * flag on the sync manager limits the callback registration and the startup emission to once per
 * process.
 */
package com.renbetia.android

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.presentation.common.image.AvifImageDecoder
import com.renbetia.core.presentation.common.util.CrashReporter
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

/**
 * Точка входа приложения — Coil через [newImageLoader] и watch‑progress sync.
 */
@HiltAndroidApp(Application::class)
class SakhCastApplication : Hilt_SakhCastApplication(),
    ImageLoaderFactory {

    /**
     * Hilt fills these fields during super.onCreate(), so they must not be read before that call.
     */
    @Inject lateinit var crashReporter: FirebaseCrashReporter
    @Inject lateinit var watchProgressSyncManager: WatchProgressSyncManager

    /**
     * Coil — базовые компоненты + AVIF‑декодер и crossfade.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .components {
            // The AVIF factory is added to the components alongside Coil's built-in decoders.
            add(AvifImageDecoder.Factory())
        }
        .crossfade(true)
        .build()

    override fun onCreate() {
        super.onCreate()
        // This must come after super.onCreate() so that the injected reporter already exists.
        CrashReporter.reporter = crashReporter
        val syncManager = watchProgressSyncManager
        // Подписка на сеть выполняется один раз за процесс.
        if (!syncManager.started.compareAndSet(false, true)) return
        val connectivityManager =
            syncManager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            // A failure here is logged and reported instead of crashing startup, and the initial
            // flush below still runs.
            runCatching {
                connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // tryEmit does not suspend; if the flow cannot take the signal, it is
                        // dropped and false is returned.
                        syncManager.syncRequests.tryEmit(Unit)
                    }
                })
            }.onFailure { e ->
                Log.e("SakhDownloads", "sync: не удалось подписаться на сеть", e)
                syncManager.crashReporter.recordException(e)
            }
        }
        // Первый flush — офлайн‑позиции уходят сразу при старте.
        syncManager.syncRequests.tryEmit(Unit)
    }
}
