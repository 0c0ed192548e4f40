package com.renbetia.feature.player.impl.data.hls;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds one mutable HashSet that starts empty. It has no locking.
 */
@Singleton
public final class HlsExpiryFaultInjector {

    public final HashSet<String> dropped = new HashSet<>();

    @Inject
    public HlsExpiryFaultInjector() {
    }

    /** A debug failure for signed playlists: the HTTP status to fail with, once per URL or on every open (sticky). */
    public enum Mode {
        OFF(null, false);

        public final Integer httpStatus;
        public final boolean sticky;

        Mode(Integer httpStatus, boolean sticky) {
            this.httpStatus = httpStatus;
            this.sticky = sticky;
        }
    }
}
