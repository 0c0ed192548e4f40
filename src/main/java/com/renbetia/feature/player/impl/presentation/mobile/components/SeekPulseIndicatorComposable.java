/*
 * Replays a SeekPulseIndicator call from stored direction, amount and visibility values, supplying
 * the GapComposer given to invoke.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekPulseIndicatorComposable implements Function2 {
    public final boolean isForward;
    public final int amount;
    public final boolean isVisible;

    /**
     * The parameter order is amount, an extra int, isForward, isVisible. A caller that swaps the
     * two booleans flips direction and visibility without any error.
     */
    public SeekPulseIndicatorComposable(int amount, int unused, boolean isForward, boolean isVisible) {
        this.isForward = isForward;
        this.amount = amount;
        this.isVisible = isVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        // This wrapper feeds 385 into Updater.updateChangedFlags instead of the 1 used by its
        // sibling wrappers. The result goes straight through as the changed flags.
        int updateChangedFlags = Updater.updateChangedFlags(385);
        TimeTextKt.SeekPulseIndicator(this.isForward, this.amount, this.isVisible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
