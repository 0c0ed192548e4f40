/*
 * Enumerates four vertical-drag modes, NONE among them, with no fields or behavior.
 */
package com.renbetia.feature.player.impl.presentation.mobile;

public enum VerticalDragMode {
    NONE,
    VOLUME,
    BRIGHTNESS,
    EPISODES_PANEL;

    VerticalDragMode() {
    }

}
