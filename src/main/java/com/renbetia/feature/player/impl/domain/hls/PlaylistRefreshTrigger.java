package com.renbetia.feature.player.impl.domain.hls;

/** What caused a playlist refresh; {@link #label} is its text form. */
public enum PlaylistRefreshTrigger {
    PROACTIVE("proactive"),
    HTTP_410("410"),
    HTTP_403("403");

    public final String label;

    PlaylistRefreshTrigger(String label) {
        this.label = label;
    }
}
