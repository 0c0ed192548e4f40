/*
 * Re-invokes one of two category list composables with a captured title, item list, extra argument
 * and two callbacks, picking which one by a stored selector byte. A composer calls invoke with
 * itself and an integer flag value. The class forwards its five captured values with that composer
 * and freshly built flags, then returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movie;

import androidx.compose.material.icons.outlined.MovieKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MovieCategoryComposable implements Function2 {
    /**
     * Selector read by invoke: 0 routes to MovieCategoryView, and any other value routes to
     * SeriesCategoryView.
     */
    public final byte $r8$classId;
    public final String f$0;
    public final List f$1;
    public final Object f$2;
    public final Function1 f$3;
    public final Function1 f$4;

    /**
     * The changed argument is accepted but not stored, so the forwarded flags never depend on it.
     */
    public MovieCategoryComposable(String title, List items, Object argument, Function1 itemAction, Function1 secondAction, int changed, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = title;
        this.f$1 = items;
        this.f$2 = argument;
        this.f$3 = itemAction;
        this.f$4 = secondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) composerArg;
                ((Integer) flagsArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                MovieKt.MovieCategoryView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer, updateChangedFlags);
                break;
            default:
                GapComposer gapComposer2 = (GapComposer) composerArg;
                ((Integer) flagsArg).getClass();
                int updateChangedFlags2 = Updater.updateChangedFlags(1);
                PersonKt.SeriesCategoryView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer2, updateChangedFlags2);
                break;
        }
        return unit;
    }
}
