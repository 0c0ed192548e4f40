package com.renbetia.feature.main.impl.data.repository;

import java.io.IOException;

/**
 * Stand-in (stubs/) for the YouTube reachability probe that YouTubeAvailabilityImpl calls: YouTube
 * can't be had from here, so the probe always fails and the app treats YouTube as unavailable.
 */
public final class Cardinal {
    private Cardinal() {
    }

    public static void connectCardinal() throws IOException {
        throw new IOException("YouTube is not reachable from this machine");
    }
}
