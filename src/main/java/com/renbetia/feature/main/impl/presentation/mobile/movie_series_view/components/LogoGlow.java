/*
 * Immutable glow settings: a color packed in a long, a Dp offset and a blur float, all set once by
 * the constructor.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components;

import androidx.compose.ui.unit.Dp;

public final class LogoGlow {
    public final float blur;
    public final long color;
    public final Dp offset;

    public LogoGlow(long color, Dp offset, float blur) {
        this.color = color;
        this.offset = offset;
        this.blur = blur;
    }
}
