/*
 * Captures the arguments of one CustomAnimatedSwitch_oYZfOzg call so the call can be made again
 * later. The constructor copies the modifier, action, enabled flag and three long values into
 * final fields. invoke, given a GapComposer and an Integer, repeats the call with those same
 * values plus the supplied composer.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedSwitchComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final boolean enabled;
    public final long first;
    public final long second;
    public final long third;

    public AnimatedSwitchComposable(Modifier modifier, Function0 action, boolean enabled, long first, long second, long third, int unused) {
        this.modifier = modifier;
        this.action = action;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        // The integer passed to invoke is only cast, never read. The changed flags come from a
        // constant 1 run through Updater.updateChangedFlags instead.
        int updateChangedFlags = Updater.updateChangedFlags(1);
        TimeTextKt.CustomAnimatedSwitch_oYZfOzg(this.modifier, this.action, this.enabled, this.first, this.second, this.third, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
