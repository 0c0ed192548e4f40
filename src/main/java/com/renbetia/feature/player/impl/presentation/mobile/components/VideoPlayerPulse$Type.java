/*
 * Enumerates three pulse types, FORWARD, BACK and NONE, with no fields or behavior.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

public enum VideoPlayerPulse$Type {
    FORWARD,
    BACK,
    NONE;

    VideoPlayerPulse$Type() {
    }

}
