/*
 * Wires the player's network and playback objects into the singleton Hilt graph. One
 * PlayerApiService built by Retrofit feeds both the repository and the playlist refresher. Media
 * bytes take this path: ExoPlayer's DefaultMediaSourceFactory, then DefaultDataSource.Factory,
 * then the cache-backed CacheDataSource.Factory, whose upstream is the refreshing HLS creator over
 * DefaultHttpDataSource. Every binding is a singleton except the ExoPlayer, which is unscoped, so
 * each injection builds a new player that its owner has to release.
 */
package com.renbetia.feature.player.impl.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.player.impl.data.PlayerApiService
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import com.renbetia.feature.player.impl.data.hls.PlaylistRefresherImpl
import com.renbetia.feature.player.impl.data.hls.RefreshingHlsDataSourceCreator
import com.renbetia.feature.player.impl.data.hls.RefreshingHlsDataSourceFactory
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshCache
import com.renbetia.feature.player.impl.presentation.common.di.PlayerDeviceInfoSupplier
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackController
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderPolicyStore
import com.renbetia.feature.player.impl.presentation.common.utils.FallbackMediaCodecSelector
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerDeviceDiagnostics
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerLogBuffer
import com.renbetia.feature.player.impl.presentation.common.utils.SakhRenderersFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * An object, so Hilt calls these providers without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {

    /**
     * Retrofit builds the implementation from the interface's annotations; the single instance is
     * shared by the repository and the refresher.
     */
    @Provides
    @Singleton
    fun providePlayerApiService(retrofit: Retrofit): PlayerApiService = retrofit.create(PlayerApiService::class.java)

    /**
     * No return type is declared, so the binding is the concrete PlayerRepositoryImpl; xAppId is
     * the Int the ticket calls send with each bug report.
     */
    @Provides
    @Singleton
    fun providePlayerRepository(
        crashReporter: FirebaseCrashReporter,
        dataStore: DataStore<Preferences>,
        api: PlayerApiService,
        xAppId: Int,
    ) = PlayerRepositoryImpl(crashReporter, dataStore, api, xAppId)

    /**
     * Shares the same API service and crash reporter as the repository.
     */
    @Provides
    @Singleton
    fun providePlaylistRefresher(api: PlayerApiService, crashReporter: FirebaseCrashReporter) =
        PlaylistRefresherImpl(api, crashReporter)

    /**
     * As a singleton, the one cache outlives any player screen and is shared by everything that
     * injects it.
     */
    @Provides
    @Singleton
    fun providePlaylistRefreshCache() = PlaylistRefreshCache()

    /**
     * Built from the application context, not from a screen's context.
     */
    @Provides
    @Singleton
    fun provideMediaSessionManager(@ApplicationContext context: Context, logBuffer: PlayerLogBuffer) =
        MediaSessionManager(context, logBuffer)

    /** Keyed by the device and its codec module, so decisions made on one device stay with it. */
    @Provides
    @Singleton
    fun provideAudioDecoderFallbackController(
        selector: FallbackMediaCodecSelector,
        diagnostics: PlayerDeviceDiagnostics,
        preferences: SharedPreferences,
        logBuffer: PlayerLogBuffer,
    ) = AudioDecoderFallbackController(
        selector,
        PlayerDeviceInfoSupplier(diagnostics, 1),
        AudioDecoderPolicyStore(preferences),
        PlayerDeviceInfoSupplier(diagnostics, 0),
        logBuffer,
    )

    /**
     * Media are read from the download cache first (an offline title plays from there) and else
     * fetched without the API's headers, their signed playlists refreshed as they expire. Playing
     * writes nothing into the cache, which holds downloads only.
     */
    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(cache: Cache, refreshing: RefreshingHlsDataSourceFactory): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(RefreshingHlsDataSourceCreator(DefaultHttpDataSource.Factory(), refreshing))
            .setCacheWriteDataSinkFactory(null)

    /**
     * For network URIs DefaultDataSource delegates to the cache factory; local schemes such as
     * file, asset and content are read by its own sources and bypass the cache.
     */
    @Provides
    @Singleton
    fun providePlayerDataSourceFactory(@ApplicationContext context: Context, cacheFactory: CacheDataSource.Factory) =
        DefaultDataSource.Factory(context, cacheFactory)

    /** A player for each player screen, over the decoder-fallback renderers. */
    @Provides
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        dataSourceFactory: DefaultDataSource.Factory,
        selector: FallbackMediaCodecSelector,
        fallback: AudioDecoderFallbackController,
        logBuffer: PlayerLogBuffer,
    ): ExoPlayer =
        ExoPlayer.Builder(context, SakhRenderersFactory(context, selector, fallback, logBuffer))
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
}
