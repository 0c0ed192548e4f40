/*
 * Re-invokes AdDialogKt.CustomDropDownMenuItem with a captured index, modifier, text and click
 * callback, then returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomDropDownMenuItemComposable implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final Function0 f$2;
    public final int f$3;
    public final byte f$4;

    /**
     * The changed value is narrowed to byte, so only its low 8 bits are kept.
     */
    public CustomDropDownMenuItemComposable(int index, int changed, Modifier modifier, String text, Function0 onClick) {
        this.f$0 = modifier;
        this.f$1 = text;
        this.f$2 = onClick;
        this.f$3 = index;
        this.f$4 = (byte) changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is forced on, so a stored 2 is forwarded as 3.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$4 | 1);
        // The callee takes the index and flags before the composer, with the modifier, text and
        // callback last, which differs from the constructor's order.
        AdDialogKt.CustomDropDownMenuItem(this.f$3, updateChangedFlags, composer, this.f$0, this.f$1, this.f$2);
        return Unit.INSTANCE;
    }
}
