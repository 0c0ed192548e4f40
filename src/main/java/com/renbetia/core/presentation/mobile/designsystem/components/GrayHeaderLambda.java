/*
 * Replays a GrayHeader call for recomposition, holding its text, its modifier and both flag values
 * as bytes.
 */
package com.renbetia.core.presentation.mobile.designsystem.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes GrayHeader with the captured arguments.
public final class GrayHeaderLambda implements Function2 {
    public final String f$0;
    public final Modifier f$1;
    public final byte f$2;
    public final byte f$3;

    public GrayHeaderLambda(String text, Modifier modifier, int changed, int defaults) {
        this.f$0 = text;
        this.f$1 = modifier;
        // The byte casts keep only the low 8 bits of changed and of defaults.
        this.f$2 = (byte) changed;
        this.f$3 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags reach GrayHeader, not the second argument, and bit 0 is set first, so a
        // stored 2 is passed on as 3.
        IsTabletKt.GrayHeader(this.f$0, this.f$1, composer, Updater.updateChangedFlags(this.f$2 | 1), this.f$3);
        return Unit.INSTANCE;
    }
}
