/*
 * Captures the arguments of one SeekIndicator call and repeats it on demand. invoke takes a
 * GapComposer and an Integer, uses the Integer only for its cast, and calls
 * TimeTextKt.SeekIndicator with the stored modifier, seek amount, direction flag and position.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekIndicatorComposable implements Function2 {
    public final Modifier modifier;
    public final int seekAmount;
    public final boolean isForward;
    public final long position;

    public SeekIndicatorComposable(Modifier modifier, int seekAmount, boolean isForward, long position, int unused) {
        this.modifier = modifier;
        this.seekAmount = seekAmount;
        this.isForward = isForward;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        // The changed flags are derived from the constant 1 rather than from any value supplied by
        // the caller.
        int updateChangedFlags = Updater.updateChangedFlags(1);
        TimeTextKt.SeekIndicator(this.modifier, this.seekAmount, this.isForward, this.position, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
