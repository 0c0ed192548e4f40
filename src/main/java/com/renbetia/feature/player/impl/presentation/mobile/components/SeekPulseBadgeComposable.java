/*
 * Repeats a TimeTextKt.SeekPulseBadge call with a stored amount and direction, using the
 * GapComposer handed to invoke.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekPulseBadgeComposable implements Function2 {
    public final int amount;
    public final boolean isForward;

    public SeekPulseBadgeComposable(int amount, int unused, boolean isForward) {
        this.amount = amount;
        this.isForward = isForward;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = Updater.updateChangedFlags(1);
        // The argument order differs from the constructor's: amount, then the computed changed
        // flags, then the composer, with isForward last.
        TimeTextKt.SeekPulseBadge(this.amount, updateChangedFlags, composer, this.isForward);
        return Unit.INSTANCE;
    }
}
