/*
 * Replays a LoadErrorScreen call for recomposition, holding the string resource, the text, the
 * retry callback, the modifier and both flag values.
 */
package com.renbetia.core.presentation.mobile.designsystem.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.renbetia.core.presentation.common.ui.UiText$StringResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes LoadErrorScreen with the captured arguments.
public final class LoadErrorScreenLambda implements Function2 {
    public final UiText$StringResource f$0;
    public final String f$1;
    /**
     * onRetry is passed through untouched; invoke() never calls it.
     */
    public final Function0 f$2;
    public final Modifier f$3;
    public final short f$4;
    public final byte f$5;

    public LoadErrorScreenLambda(UiText$StringResource stringResource, String text, Function0 onRetry, Modifier modifier, int changed, int defaults) {
        this.f$0 = stringResource;
        this.f$1 = text;
        this.f$2 = onRetry;
        this.f$3 = modifier;
        // changed is kept as a short, so its low 16 bits survive, while defaults keeps only 8
        // bits.
        this.f$4 = (short) changed;
        this.f$5 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        // Arguments go back in constructor order; ORing in 1 sets bit 0, so a stored 0x0100
        // becomes 0x0101 before updateChangedFlags.
        IsTabletKt.LoadErrorScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer, Updater.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
