/*
 * Replays a NavigationText call for recomposition; both the constructor and the target take the
 * two flag ints before the other arguments.
 */
package com.renbetia.core.presentation.mobile.designsystem.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes NavigationText with the captured arguments.
public final class NavigationTextLambda implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final Function0 f$2;
    public final byte f$3;
    public final boolean f$4;

    public NavigationTextLambda(int changed, int defaults, Modifier modifier, String text, Function0 onClick) {
        this.f$0 = modifier;
        this.f$1 = text;
        this.f$2 = onClick;
        this.f$3 = (byte) changed;
        // defaults collapses to a boolean here and back to 1 or 0 in invoke(), so only zero versus
        // non-zero survives.
        this.f$4 = defaults != 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        boolean hasDefaults = this.f$4;
        // changed gets bit 0 set and passes through updateChangedFlags, and the composer comes
        // before the modifier, text and onClick.
        IsTabletKt.NavigationText(Updater.updateChangedFlags(this.f$3 | 1), hasDefaults ? 1 : 0, composer, this.f$0, this.f$1, this.f$2);
        return Unit.INSTANCE;
    }
}
