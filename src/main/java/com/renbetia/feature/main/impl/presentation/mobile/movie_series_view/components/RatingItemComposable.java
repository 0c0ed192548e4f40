/*
 * Re-invokes zzsy.RatingItem_DzVHIIc with a captured icon, size float, label, rating double and
 * click callback on the composer handed to invoke, then returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingItemComposable implements Function2 {
    public final ImageVector f$0;
    public final float f$1;
    public final String f$2;
    public final double f$3;
    public final Function0 f$4;
    public final int f$5;

    public RatingItemComposable(ImageVector icon, float size, String label, double rating, Function0 onClick, int changed) {
        this.f$0 = icon;
        this.f$1 = size;
        this.f$2 = label;
        this.f$3 = rating;
        this.f$4 = onClick;
        this.f$5 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) flagsArg).getClass();
        // Forwarded flags are the stored changed value with bit 0 set, so 0 becomes 1 and 1 stays
        // 1.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$5 | 1);
        zzsy.RatingItem_DzVHIIc(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
