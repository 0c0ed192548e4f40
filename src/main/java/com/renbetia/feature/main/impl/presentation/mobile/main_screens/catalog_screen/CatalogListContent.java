/*
 * Re-runs the catalog list composable with captured arguments when Compose calls this two-argument
 * function with a composer and a changed-flags integer.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatalogListContent implements Function2 {
    public final int index;
    public final Function1 onCategoryClick;
    public final int changedFlags;

    public CatalogListContent(int index, Function1 onCategoryClick, int changedFlags) {
        this.index = index;
        this.onCategoryClick = onCategoryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only unboxed, so a null or non-Integer argument throws,
        // and is then discarded; the captured flags get their lowest bit set before
        // Updater.updateChangedFlags, so a captured 6 goes in as 7.
        int updateChangedFlags = Updater.updateChangedFlags(changedFlags | 1);
        zzsj.CatalogList(index, onCategoryClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
