/*
 * Re-invokes ScienceKt.TitleLogoImage_YlGCr2M with a captured painter, two booleans, two floats, a
 * string and a modifier, in that order, on the composer passed to invoke, then returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components;

import androidx.compose.material.icons.outlined.ScienceKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeroTitleLogoComposable implements Function2 {
    public final Painter f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final float f$3;
    public final float f$4;
    public final String f$5;
    public final Modifier f$6;
    /**
     * Kept as a full int, unlike the byte-narrowed flags in LoadingCardsGridComposable and
     * CustomDropDownMenuItemComposable.
     */
    public final int f$7;

    public HeroTitleLogoComposable(Painter painter, boolean firstFlag, boolean secondFlag, float firstValue, float secondValue, String text, Modifier modifier, int changed) {
        this.f$0 = painter;
        this.f$1 = firstFlag;
        this.f$2 = secondFlag;
        this.f$3 = firstValue;
        this.f$4 = secondValue;
        this.f$5 = text;
        this.f$6 = modifier;
        this.f$7 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) flagsArg).getClass();
        // The low bit is set on the stored changed value, so a stored 4 is forwarded through
        // updateChangedFlags as 5. The flag argument to invoke is only type-checked.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$7 | 1);
        ScienceKt.TitleLogoImage_YlGCr2M(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
