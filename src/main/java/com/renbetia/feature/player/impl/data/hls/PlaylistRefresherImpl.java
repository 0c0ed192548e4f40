package com.renbetia.feature.player.impl.data.hls;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;
import com.renbetia.feature.player.impl.data.PlayerApiService;

/**
 * Holds the API service and the crash reporter used for playlist refreshes.
 */
public final class PlaylistRefresherImpl {

    public final PlayerApiService playerApiService;
    public final FirebaseCrashReporter crashReporter;

    public PlaylistRefresherImpl(PlayerApiService playerApiService, FirebaseCrashReporter crashReporter) {
        this.playerApiService = playerApiService;
        this.crashReporter = crashReporter;
    }
}
