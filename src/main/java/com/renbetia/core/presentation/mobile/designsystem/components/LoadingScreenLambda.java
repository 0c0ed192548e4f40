/*
 * Replays a LoadingScreen call for recomposition with the captured modifier, the color as a long,
 * and byte-sized change and default flags.
 */
package com.renbetia.core.presentation.mobile.designsystem.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes LoadingScreen with the captured arguments.
public final class LoadingScreenLambda implements Function2 {
    public final Modifier f$0;
    /**
     * color arrives as a raw long and is handed back unchanged, keeping the exact bits the caller
     * passed.
     */
    public final long f$1;
    public final byte f$2;
    public final byte f$3;

    public LoadingScreenLambda(Modifier modifier, long color, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = color;
        this.f$2 = (byte) changed;
        this.f$3 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of the change flags is forced on, so 4 becomes 5.
        IsTabletKt.LoadingScreen_iJQMabo(this.f$0, this.f$1, composer, Updater.updateChangedFlags(this.f$2 | 1), this.f$3);
        return Unit.INSTANCE;
    }
}
