/*
 * Re-invokes SearchScreenKt.LoadingCardsGrid with a captured modifier and flag, forwarding the
 * stored changed and defaults values.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.search;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingCardsGridComposable implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final byte f$2;
    public final byte f$3;

    /**
     * Both ints are narrowed to byte, keeping only the low 8 bits; for example, 300 becomes 44.
     */
    public LoadingCardsGridComposable(Modifier modifier, boolean flag, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = flag;
        this.f$2 = (byte) changed;
        this.f$3 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Modifier modifier = this.f$0;
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) flagsArg).getClass();
        // Sets the low bit on the stored changed value before passing it through
        // updateChangedFlags, so a stored 6 becomes 7 and a stored 1 stays 1.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$2 | 1);
        SearchScreenKt.LoadingCardsGrid(modifier, this.f$1, gapComposer, updateChangedFlags, this.f$3);
        return Unit.INSTANCE;
    }
}
