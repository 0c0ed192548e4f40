/*
 * Restarts DividerBase on recomposition: it keeps the thickness, the change flags and a defaults
 * flag, and invoke() calls DividerBase again with the composer it is given.
 */
package com.renbetia.core.presentation.mobile.designsystem.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes DividerBase with the captured arguments.
public final class DividerBaseLambda implements Function2 {
    public final float f$0;
    public final byte f$1;
    public final boolean f$2;

    public DividerBaseLambda(float thickness, int changed, int defaults) {
        this.f$0 = thickness;
        this.f$1 = (byte) changed;
        this.f$2 = defaults != 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 sets bit 0, so a stored 6 becomes 7, marking the call as forced before
        // updateChangedFlags adjusts the flags.
        IsTabletKt.DividerBase_kHDZbjc(this.f$0, composer, Updater.updateChangedFlags(this.f$1 | 1), this.f$2 ? 1 : 0);
        return Unit.INSTANCE;
    }
}
