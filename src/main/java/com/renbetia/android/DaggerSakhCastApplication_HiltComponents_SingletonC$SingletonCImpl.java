/*
 * Root Hilt component for the application: it stores the fifteen module instances passed to its
 * constructor and creates one provider per binding, 79 in all, numbered 0 to 78 with each number
 * used exactly once. The activity, service and ViewModel components each keep a reference to this
 * object. Every field is final, so all state is fixed in the constructor: module fields are filled
 * first, then provider fields, and each provider call receives this while later provider fields
 * are still null.
 */
package com.renbetia.android;

import com.google.android.gms.measurement.internal.zzph;
import com.google.mlkit.common.internal.zzb;
import com.google.mlkit.common.internal.zzc;
import com.google.mlkit.common.internal.zzd;
import com.google.mlkit.common.sdkinternal.zzh$EnumUnboxingLocalUtility;
import com.renbetia.core.data.firebase.FirebaseMessagingEntryPoint;
import com.renbetia.core.data.network.endpoints.EndpointsModule;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager$ServiceComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

import kotlin.time.Duration$Companion;

import okio.ByteString$Companion;
import okio.Path$Companion;

public final class DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl implements SakhCastApplication_GeneratedInjector, FirebaseMessagingEntryPoint, ActivityRetainedComponentManager$ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager$ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Module instances; several share a declared type (three zzc, two zzd, three
     * ByteString$Companion, two Path$Companion, two Duration$Companion), so only the field name
     * tells them apart.
     */
    public final ByteString$Companion coreDataModule;
    public final Path$Companion downloadsMedia3Module;
    public final zzph applicationContextModule;
    public final zzc authDataModule;
    public final zzc playerModule;
    public final Path$Companion networkModule;
    public final Duration$Companion serverCheckModule;
    public final EndpointsModule endpointsModule;
    public final ByteString$Companion presentationPlayerModule;
    public final zzb presentationCommonModule;
    public final zzd chuckerModule;
    public final Duration$Companion mainDataModule;
    public final zzd cameraDataModule;
    public final ByteString$Companion collectionsDataModule;
    public final zzc sakhCastModule;
    /**
     * Always refers to this same object; because field initializers run before the constructor
     * body, it is already set when the providers below receive this.
     */
    public final DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    /**
     * One provider per binding; declaration order here differs from assignment order in the
     * constructor, and the id each provider gets is fixed by its assignment line, not its position
     * in this list.
     */
    public final Provider provideAppTypeProvider;
    public final Provider provideCrashReporterProvider;
    public final Provider provideDownloadsDatabaseProvider;
    public final Provider provideWatchProgressDaoProvider;
    public final Provider watchProgressSyncManagerProvider;
    public final Provider providePlayerRepositoryProvider;
    public final Provider providePlayerApiServiceProvider;
    public final Provider provideRetrofitProvider;
    public final Provider provideHttpClientProvider;
    public final Provider provideSharedPreferencesProvider;
    public final Provider provideAppInfoProvider;
    public final Provider provideXAppIdProvider;
    public final Provider baseUrlReadyGateProvider;
    public final Provider networkDiagnosticsInterceptorProvider;
    public final Provider provideNetworkStateProvider;
    public final Provider provideServerTagResolverProvider;
    public final Provider provideEndpointPrefsProvider;
    public final Provider currentEndpointListProvider;
    public final Provider provideChuckerInterceptorProvider;
    public final Provider provideChuckerCollectorProvider;
    public final Provider providePreferencesDataStoreProvider;
    public final Provider networkAvailabilityWaiterProvider;
    public final Provider provideSakhCastRepositoryProvider;
    public final Provider provideSakhCastApiServiceProvider;
    public final Provider provideImageFormatProvider;
    public final Provider cardFavoritesStoreProvider;
    public final Provider provideChangelogRepositoryProvider;
    public final Provider provideAppVersionProvider;
    public final Provider provideCollectionsRepositoryProvider;
    public final Provider provideCollectionsApiServiceProvider;
    public final Provider downloadsRepositoryImplProvider;
    public final Provider provideDownloadedContentDaoProvider;
    public final Provider downloadStatusProvider;
    public final Provider provideDownloadManagerProvider;
    public final Provider provideDatabaseProvider;
    public final Provider provideDownloadCacheProvider;
    public final Provider provideUpstreamDataSourceFactoryProvider;
    public final Provider refreshingHlsDataSourceFactoryProvider;
    public final Provider providePlaylistRefresherProvider;
    public final Provider providePlaylistRefreshCacheProvider;
    public final Provider providePlaylistRefreshEventsProvider;
    public final Provider hlsExpiryFaultInjectorProvider;
    public final Provider downloadImageStoreProvider;
    public final Provider downloadsSettingsDataSourceProvider;
    /**
     * A second HTTP client binding separate from provideHttpClientProvider: this one gets id 44
     * while the first gets id 8, so they are distinct providers despite names differing only by
     * the suffix.
     */
    public final Provider provideHttpClientProvider2;
    public final Provider hlsDownloadRequestFactoryProvider;
    public final Provider provideDownloadsApiServiceProvider;
    public final Provider downloadsStorageInfoProvider;
    public final Provider provideOfflinePlaybackTrackerProvider;
    public final Provider networkWatchProgressRefresherProvider;
    public final Provider provideHomePreferencesProvider;
    public final Provider provideAuthRepositoryProvider;
    public final Provider provideLoginApiServiceProvider;
    public final Provider provideThemePreferencesProvider;
    public final Provider provideApiEndpointResolverProvider;
    public final Provider provideDnsTxtFetcherProvider;
    public final Provider provideEndpointProberProvider;
    public final Provider provideServerCheckApiServiceProvider;
    public final Provider provideProbeRetrofitProvider;
    public final Provider provideProbeHttpClientProvider;
    public final Provider provideEndpointLogProvider;
    public final Provider provideNetworkGateProvider;
    public final Provider apiConfigFaultInjectorProvider;
    public final Provider provideUpdateCheckStoreProvider;
    public final Provider provideDownloaderProvider;
    public final Provider offlineContentRepositoryImplProvider;
    public final Provider provideYouTubeAvailabilityProvider;
    public final Provider provideMediaSessionManagerProvider;
    public final Provider playerLogBufferProvider;
    public final Provider networkMonitorProvider;
    public final Provider myDebugAnalyticsListenerProvider;
    public final Provider provideAudioDecoderFallbackControllerProvider;
    public final Provider fallbackMediaCodecSelectorProvider;
    public final Provider playerDeviceDiagnosticsProvider;
    public final Provider providePlayerDataSourceFactoryProvider;
    public final Provider provideCacheDataSourceFactoryProvider;
    public final Provider provideCameraRepositoryProvider;
    /**
     * Like the HTTP client pair, this login API service provider has its own id, 77, separate from
     * provideLoginApiServiceProvider with id 52.
     */
    public final Provider provideLoginApiServiceProvider2;
    public final Provider provideDownloadNotificationHelperProvider;

    /**
     * Parameters arrive in alphabetical order of module name, which matches neither the field
     * order nor the assignment order below. Because several share a type, swapping two of them,
     * say authDataModule and playerModule (both zzc), still compiles but stores each module under
     * the wrong field, so callers must pass them strictly by position.
     */
    public DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl(zzph applicationContextModule, zzc authDataModule, zzd cameraDataModule, zzd chuckerModule, ByteString$Companion collectionsDataModule, ByteString$Companion coreDataModule, Path$Companion downloadsMedia3Module, EndpointsModule endpointsModule, Duration$Companion mainDataModule, Path$Companion networkModule, zzc playerModule, zzb presentationCommonModule, ByteString$Companion presentationPlayerModule, zzc sakhCastModule, Duration$Companion serverCheckModule) {
        // All module fields are assigned before the first provider is created, so every module is
        // already set whenever this is passed to a provider call.
        this.coreDataModule = coreDataModule;
        this.sakhCastModule = sakhCastModule;
        this.applicationContextModule = applicationContextModule;
        this.playerModule = playerModule;
        this.networkModule = networkModule;
        this.endpointsModule = endpointsModule;
        this.chuckerModule = chuckerModule;
        this.mainDataModule = mainDataModule;
        this.collectionsDataModule = collectionsDataModule;
        this.downloadsMedia3Module = downloadsMedia3Module;
        this.serverCheckModule = serverCheckModule;
        this.presentationCommonModule = presentationCommonModule;
        this.authDataModule = authDataModule;
        this.presentationPlayerModule = presentationPlayerModule;
        this.cameraDataModule = cameraDataModule;
        // Each provider is created for its binding id, in dependency order
        this.provideAppTypeProvider = zzh$EnumUnboxingLocalUtility.m(this, 1);
        this.provideCrashReporterProvider = zzh$EnumUnboxingLocalUtility.m(this, 0);
        this.provideDownloadsDatabaseProvider = zzh$EnumUnboxingLocalUtility.m(this, 4);
        this.provideWatchProgressDaoProvider = zzh$EnumUnboxingLocalUtility.m(this, 3);
        this.provideSharedPreferencesProvider = zzh$EnumUnboxingLocalUtility.m(this, 9);
        this.provideAppInfoProvider = zzh$EnumUnboxingLocalUtility.m(this, 10);
        this.provideXAppIdProvider = zzh$EnumUnboxingLocalUtility.m(this, 11);
        this.baseUrlReadyGateProvider = zzh$EnumUnboxingLocalUtility.m(this, 12);
        this.provideNetworkStateProvider = zzh$EnumUnboxingLocalUtility.m(this, 14);
        this.provideEndpointPrefsProvider = zzh$EnumUnboxingLocalUtility.m(this, 16);
        this.currentEndpointListProvider = zzh$EnumUnboxingLocalUtility.m(this, 17);
        // Id 15 is created only after ids 16 and 17, and id 13 on the next line only after 14
        // through 17; a new provider has to be slotted in at a point that keeps this ordering.
        this.provideServerTagResolverProvider = zzh$EnumUnboxingLocalUtility.m(this, 15);
        this.networkDiagnosticsInterceptorProvider = zzh$EnumUnboxingLocalUtility.m(this, 13);
        this.provideChuckerCollectorProvider = zzh$EnumUnboxingLocalUtility.m(this, 19);
        this.provideChuckerInterceptorProvider = zzh$EnumUnboxingLocalUtility.m(this, 18);
        // The run 8, 7, 6 counts down: the HTTP client provider is set before the Retrofit
        // provider, which is set before the player API service provider.
        this.provideHttpClientProvider = zzh$EnumUnboxingLocalUtility.m(this, 8);
        this.provideRetrofitProvider = zzh$EnumUnboxingLocalUtility.m(this, 7);
        this.providePlayerApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 6);
        this.providePreferencesDataStoreProvider = zzh$EnumUnboxingLocalUtility.m(this, 20);
        // Id 5 comes after ids 6 and 20, and id 2 two lines later after 5 and 21; so at the call
        // for id 2, provideRetrofitProvider is already non-null while
        // downloadsRepositoryImplProvider is still null.
        this.providePlayerRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 5);
        this.networkAvailabilityWaiterProvider = zzh$EnumUnboxingLocalUtility.m(this, 21);
        this.watchProgressSyncManagerProvider = zzh$EnumUnboxingLocalUtility.m(this, 2);
        this.provideSakhCastApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 23);
        this.provideImageFormatProvider = zzh$EnumUnboxingLocalUtility.m(this, 24);
        // Id 22 follows 23 and 24, the same pattern of a lower id placed after the higher ids just
        // before it.
        this.provideSakhCastRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 22);
        this.cardFavoritesStoreProvider = zzh$EnumUnboxingLocalUtility.m(this, 25);
        this.provideChangelogRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 26);
        this.provideAppVersionProvider = zzh$EnumUnboxingLocalUtility.m(this, 27);
        this.provideCollectionsApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 29);
        this.provideCollectionsRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 28);
        this.provideDownloadedContentDaoProvider = zzh$EnumUnboxingLocalUtility.m(this, 31);
        this.provideDatabaseProvider = zzh$EnumUnboxingLocalUtility.m(this, 34);
        this.provideDownloadCacheProvider = zzh$EnumUnboxingLocalUtility.m(this, 35);
        this.providePlaylistRefresherProvider = zzh$EnumUnboxingLocalUtility.m(this, 38);
        this.providePlaylistRefreshCacheProvider = zzh$EnumUnboxingLocalUtility.m(this, 39);
        this.providePlaylistRefreshEventsProvider = zzh$EnumUnboxingLocalUtility.m(this, 40);
        this.hlsExpiryFaultInjectorProvider = zzh$EnumUnboxingLocalUtility.m(this, 41);
        // Ids 37 and then 36 follow the block 38 to 41.
        this.refreshingHlsDataSourceFactoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 37);
        this.provideUpstreamDataSourceFactoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 36);
        this.downloadsSettingsDataSourceProvider = zzh$EnumUnboxingLocalUtility.m(this, 42);
        this.provideHttpClientProvider2 = zzh$EnumUnboxingLocalUtility.m(this, 44);
        this.downloadImageStoreProvider = zzh$EnumUnboxingLocalUtility.m(this, 43);
        // Ids 33 and then 32 come only after ids 34 through 44 are set.
        this.provideDownloadManagerProvider = zzh$EnumUnboxingLocalUtility.m(this, 33);
        this.downloadStatusProvider = zzh$EnumUnboxingLocalUtility.m(this, 32);
        this.hlsDownloadRequestFactoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 45);
        this.provideDownloadsApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 46);
        this.downloadsStorageInfoProvider = zzh$EnumUnboxingLocalUtility.m(this, 47);
        // Id 30 is placed after ids 31 through 47, so every provider field assigned above it is
        // non-null by this point.
        this.downloadsRepositoryImplProvider = zzh$EnumUnboxingLocalUtility.m(this, 30);
        this.provideOfflinePlaybackTrackerProvider = zzh$EnumUnboxingLocalUtility.m(this, 48);
        this.networkWatchProgressRefresherProvider = zzh$EnumUnboxingLocalUtility.m(this, 49);
        this.provideHomePreferencesProvider = zzh$EnumUnboxingLocalUtility.m(this, 50);
        this.provideLoginApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 52);
        this.provideAuthRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 51);
        this.provideThemePreferencesProvider = zzh$EnumUnboxingLocalUtility.m(this, 53);
        this.provideDnsTxtFetcherProvider = zzh$EnumUnboxingLocalUtility.m(this, 55);
        this.provideProbeHttpClientProvider = zzh$EnumUnboxingLocalUtility.m(this, 59);
        this.provideProbeRetrofitProvider = zzh$EnumUnboxingLocalUtility.m(this, 58);
        this.provideServerCheckApiServiceProvider = zzh$EnumUnboxingLocalUtility.m(this, 57);
        this.provideEndpointLogProvider = zzh$EnumUnboxingLocalUtility.m(this, 60);
        this.provideEndpointProberProvider = zzh$EnumUnboxingLocalUtility.m(this, 56);
        this.provideNetworkGateProvider = zzh$EnumUnboxingLocalUtility.m(this, 61);
        this.apiConfigFaultInjectorProvider = zzh$EnumUnboxingLocalUtility.m(this, 62);
        // Id 54 follows the block 55 to 62, inside which the probe HTTP client, probe Retrofit and
        // server check API service providers run in descending order 59, 58, 57.
        this.provideApiEndpointResolverProvider = zzh$EnumUnboxingLocalUtility.m(this, 54);
        this.provideUpdateCheckStoreProvider = zzh$EnumUnboxingLocalUtility.m(this, 63);
        this.provideDownloaderProvider = zzh$EnumUnboxingLocalUtility.m(this, 64);
        this.offlineContentRepositoryImplProvider = zzh$EnumUnboxingLocalUtility.m(this, 65);
        this.provideYouTubeAvailabilityProvider = zzh$EnumUnboxingLocalUtility.m(this, 66);
        this.playerLogBufferProvider = zzh$EnumUnboxingLocalUtility.m(this, 68);
        this.provideMediaSessionManagerProvider = zzh$EnumUnboxingLocalUtility.m(this, 67);
        this.networkMonitorProvider = zzh$EnumUnboxingLocalUtility.m(this, 69);
        this.myDebugAnalyticsListenerProvider = zzh$EnumUnboxingLocalUtility.m(this, 70);
        this.fallbackMediaCodecSelectorProvider = zzh$EnumUnboxingLocalUtility.m(this, 72);
        this.playerDeviceDiagnosticsProvider = zzh$EnumUnboxingLocalUtility.m(this, 73);
        this.provideAudioDecoderFallbackControllerProvider = zzh$EnumUnboxingLocalUtility.m(this, 71);
        this.provideCacheDataSourceFactoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 75);
        this.providePlayerDataSourceFactoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 74);
        this.provideLoginApiServiceProvider2 = zzh$EnumUnboxingLocalUtility.m(this, 77);
        this.provideCameraRepositoryProvider = zzh$EnumUnboxingLocalUtility.m(this, 76);
        // The last assignment uses the highest id, 78; after it all 79 provider fields are set and
        // the component is fully initialized.
        this.provideDownloadNotificationHelperProvider = zzh$EnumUnboxingLocalUtility.m(this, 78);
    }
}
