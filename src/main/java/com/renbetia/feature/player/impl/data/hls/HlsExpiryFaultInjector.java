package com.renbetia.feature.player.impl.data.hls;

import java.util.HashSet;

/**
 * Holds one mutable HashSet that starts empty. It has no locking.
 */
public final class HlsExpiryFaultInjector {

    public final HashSet dropped = new HashSet<>();
}
