/*
 * Supplies app-wide singletons for endpoint resolution: an AndroidDnsTxtFetcher as the
 * DnsTxtFetcher, an EndpointLog, an EndpointProber and an ApiEndpointResolver. The resolver
 * depends on the other three, so Hilt creates them first and passes the same single instances to
 * it and to any other consumer in the singleton component.
 */
package com.renbetia.core.data.network.endpoints;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.renbetia.core.data.api.ServerCheckApiService;
import com.renbetia.core.data.di.BaseUrlReadyGate;
import com.renbetia.core.data.firebase.FirebaseCrashReporter;
import com.renbetia.core.data.monitor.NetworkAvailabilityWaiter;
import com.renbetia.core.domain.endpoints.PackedConfigDecoder;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlin.Unit;
import kotlinx.serialization.json.Json;

/** The endpoint resolver and its parts: DNS config, probing, the log. */
@Module
@InstallIn(SingletonComponent.class)
public final class EndpointsModule {

    @Provides
    @Singleton
    static DnsTxtFetcher provideDnsTxtFetcher(@ApplicationContext Context context) {
        // The application context lets the fetcher look up the ConnectivityManager without tying
        // it to a shorter-lived context.
        return new AndroidDnsTxtFetcher(context);
    }

    // Logs at info level under the tag SakhEndpoints.
    @Provides
    @Singleton
    static EndpointLog provideEndpointLog(FirebaseCrashReporter crashReporter) {
        // The lambda returns Unit.INSTANCE because it implements a Kotlin Function1 from Java.
        return new EndpointLog(message -> {
            Log.i("SakhEndpoints", message);
            return Unit.INSTANCE;
        }, crashReporter);
    }

    @Provides
    @Singleton
    static EndpointProber provideEndpointProber(ServerCheckApiService api, FirebaseCrashReporter crashReporter,
            EndpointLog log) {
        return new EndpointProber(api, crashReporter, log);
    }

    @Provides
    @Singleton
    static ApiEndpointResolver provideApiEndpointResolver(DnsTxtFetcher dns, Json json, EndpointProber prober,
            BaseUrlReadyGate gate, NetworkAvailabilityWaiter network, SharedPreferencesEndpointPrefs prefs,
            CurrentEndpointList currentEndpoints, ApiConfigFaultInjector injector, EndpointLog log) {
        // The parser is built here rather than injected, so the resolver gets its own
        // EndpointConfigParser over a new PackedConfigDecoder. SystemClock::elapsedRealtime
        // supplies a monotonic clock that counts through deep sleep and ignores wall-clock
        // changes.
        return new ApiEndpointResolver(dns, new EndpointConfigParser(json, new PackedConfigDecoder()), prober, gate,
                network, prefs, currentEndpoints, injector, log, SystemClock::elapsedRealtime);
    }
}
