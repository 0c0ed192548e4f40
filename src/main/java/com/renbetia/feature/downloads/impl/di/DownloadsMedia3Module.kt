/*
 * Sets up Media3's offline download stack as singletons. One database provider serves both the
 * manager and the cache. The cache keeps segments under filesDir/downloads, and the manager
 * fetches them through a plain HTTP source on a three-thread executor. Building the manager also
 * applies the saved Wi-Fi setting, attaches a listener that keeps the downloaded_content table and
 * images in step, and starts a coroutine that re-adds unfinished downloads when their playlist URL
 * changes. The notification helper, the downloads API and the playback tracker are provided
 * alongside.
 */
package com.renbetia.feature.downloads.impl.di

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import com.renbetia.android.findDownloadsByUrl
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.downloads.impl.data.api.DownloadsApiService
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.media.DownloadImageStore
import com.renbetia.feature.downloads.impl.data.media.DownloadManagerListener
import com.renbetia.feature.downloads.impl.data.service.SakhCastDownloadService
import com.renbetia.feature.downloads.impl.data.settings.DownloadsSettingsDataSource
import com.renbetia.feature.downloads.impl.domain.OfflinePlaybackTracker
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents
import com.renbetia.feature.player.impl.domain.hls.mask
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Media3's download machinery: its index, cache, upstream, manager and notifications. */
@Module
@InstallIn(SingletonComponent::class)
object DownloadsMedia3Module {

    /**
     * Channel id passed to DownloadNotificationHelper below.
     */
    const val DOWNLOAD_CHANNEL_ID = "downloads"

    /**
     * The same provider is injected into the cache and the manager, so both keep their tables in
     * one database.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): DatabaseProvider = StandaloneDatabaseProvider(context)

    /** Downloaded segments are kept until their download is removed. */
    @Provides
    @Singleton
    fun provideDownloadCache(@ApplicationContext context: Context, database: DatabaseProvider): Cache =
        SimpleCache(File(context.filesDir, "downloads"), NoOpCacheEvictor(), database)

    /** Media goes without the API's headers: its signed URLs carry their own authorisation. */
    @Provides
    @Singleton
    fun provideUpstreamDataSourceFactory(): DataSource.Factory = DefaultHttpDataSource.Factory()

    /** A plain client for the posters and previews of downloads (the API client moves every call to the API host). */
    @Provides
    @Singleton
    @Named("plain")
    fun provideHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * Starts with the saved "Wi-Fi only" setting, keeps the table in step with the manager, and
     * moves queued downloads onto a refreshed playlist URL.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        @ApplicationContext context: Context,
        database: DatabaseProvider,
        cache: Cache,
        upstream: DataSource.Factory,
        settings: DownloadsSettingsDataSource,
        dao: DownloadedContentDao,
        imageStore: DownloadImageStore,
        events: PlaylistRefreshEvents,
        crashReporter: FirebaseCrashReporter,
    ): DownloadManager {
        // The executor runs download tasks on up to three threads at once.
        val manager = DownloadManager(context, database, cache, upstream, Executors.newFixedThreadPool(3))
        // runBlocking holds the calling thread until the stored setting is read, so the
        // requirements are set before the manager is returned.
        val wifiOnly = runBlocking { settings.wifiOnly.first() }
        // NETWORK_UNMETERED holds downloads until an unmetered network is up, while NETWORK
        // accepts any connected network. Only the value read at creation is applied here.
        manager.requirements = Requirements(if (wifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK)
        // With SupervisorJob, a failing child such as a listener write does not cancel the scope
        // and the playlist collector with it. Nothing here cancels the scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // this is the module object itself, passed to the listener.
        manager.addListener(DownloadManagerListener(scope, dao, imageStore, this, crashReporter))
        scope.launch {
            // Only Refreshed events whose URL actually changed are acted on; all other events are
            // skipped.
            events.events.filterIsInstance<PlaylistRefreshEvent.Refreshed>().filter { it.changed }
                .collect { logChangedPlaylist(context, manager, it, crashReporter) }
        }
        return manager
    }

    /**
     * A playlist URL that was refreshed is given to the downloads still fetching from the old one:
     * each is added again under its id with the new URL, which Media3 merges into the download.
     */
    fun logChangedPlaylist(
        context: Context,
        manager: DownloadManager,
        refreshed: PlaylistRefreshEvent.Refreshed,
        crashReporter: FirebaseCrashReporter,
    ) {
        // When findDownloadsByUrl gives null, nothing is re-added.
        val downloads = findDownloadsByUrl(manager, refreshed) ?: return
        // Completed and failed downloads are left alone. Only downloads not yet in a terminal
        // state are re-added.
        downloads.filter { !it.isTerminalState }.forEach { download ->
            val line = "playlist refreshed for download id=${download.request.id} new=${refreshed.newUrl.mask()}"
            // The new URL passes through mask() before it reaches both logcat and the crash
            // reporter.
            Log.i("SakhDownloads", line)
            crashReporter.log("Downloads $line")
            // Keeping the old id, mime type and stream keys keeps the same tracks selected. The
            // new URL's bytes also become the request's custom data.
            val request = DownloadRequest.Builder(download.request.id, Uri.parse(refreshed.newUrl))
                .setMimeType(download.request.mimeType)
                .setStreamKeys(download.request.streamKeys)
                .setData(refreshed.newUrl.toByteArray())
                .build()
            // foreground is false, so the download service is started as an ordinary service
            // rather than a foreground one.
            DownloadService.sendAddDownload(context, SakhCastDownloadService::class.java, request, false)
        }
    }

    /**
     * The return type is inferred, so the helper is bound as DownloadNotificationHelper.
     */
    @Provides
    @Singleton
    fun provideDownloadNotificationHelper(@ApplicationContext context: Context) =
        DownloadNotificationHelper(context, DOWNLOAD_CHANNEL_ID)

    /**
     * Built from the shared Retrofit, unlike the plain client above that serves images.
     */
    @Provides
    @Singleton
    fun provideDownloadsApiService(retrofit: Retrofit): DownloadsApiService = retrofit.create(DownloadsApiService::class.java)

    /**
     * One tracker for the whole app, built without dependencies.
     */
    @Provides
    @Singleton
    fun provideOfflinePlaybackTracker() = OfflinePlaybackTracker()
}
