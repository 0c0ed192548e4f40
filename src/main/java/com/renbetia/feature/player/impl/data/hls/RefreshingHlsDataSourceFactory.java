/*
 * Gathers the five collaborators that a RefreshingHlsDataSource needs.
 * RefreshingHlsDataSourceCreator reads these fields each time it builds a source. The class has no
 * behaviour of its own.
 */
package com.renbetia.feature.player.impl.data.hls;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshCache;
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * It is a singleton within its injection scope. That one instance, with its one refresh cache and
 * one fault injector, backs every creator that receives it.
 */
@Singleton
public final class RefreshingHlsDataSourceFactory {

    public final PlaylistRefresherImpl refresher;
    public final PlaylistRefreshCache cache;
    public final PlaylistRefreshEvents events;
    public final HlsExpiryFaultInjector faultInjector;
    public final FirebaseCrashReporter crashReporter;

    @Inject
    public RefreshingHlsDataSourceFactory(
            PlaylistRefresherImpl refresher,
            PlaylistRefreshCache cache,
            PlaylistRefreshEvents events,
            HlsExpiryFaultInjector faultInjector,
            FirebaseCrashReporter crashReporter) {
        this.refresher = refresher;
        this.cache = cache;
        this.events = events;
        this.faultInjector = faultInjector;
        this.crashReporter = crashReporter;
    }
}
