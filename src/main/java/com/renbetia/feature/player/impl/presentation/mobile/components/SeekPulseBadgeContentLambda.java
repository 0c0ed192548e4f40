/*
 * Renders the seek pulse badge as AnimatedVisibility content. invoke receives the visibility
 * scope, a GapComposer and an Integer, checks that the scope is not null, and calls SeekPulseBadge
 * with the stored amount and direction.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SeekPulseBadgeContentLambda implements Function3 {
    public final int amount;
    public final boolean isForward;

    public SeekPulseBadgeContentLambda(int amount, boolean isForward) {
        this.amount = amount;
        this.isForward = isForward;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) o;
        GapComposer composer = (GapComposer) o1;
        ((Integer) o2).getClass();
        scope.getClass();
        // The changed flags are passed as a plain 0 here, with no call to
        // Updater.updateChangedFlags, unlike the other badge wrapper.
        TimeTextKt.SeekPulseBadge(this.amount, 0, composer, this.isForward);
        return Unit.INSTANCE;
    }
}
