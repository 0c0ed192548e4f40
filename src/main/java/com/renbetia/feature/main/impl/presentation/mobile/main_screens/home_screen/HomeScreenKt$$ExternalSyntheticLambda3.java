/*
 * Restart block that HomeScreen stores on its recompose scope. It holds every argument HomeScreen
 * was called with, and when invoked with a composer it calls HomeScreen again with them; the
 * second invoke argument is ignored. HomeScreen builds it with byte 0 on its early exit after the
 * error screen and with byte 1 at its normal end. Both cases make the same call.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenKt$$ExternalSyntheticLambda3 implements Function2 {
    public final byte $r8$classId;
    public final PaddingValues f$0;
    public final Function0 f$1;
    public final Function1 f$2;
    public final Function1 f$3;
    public final HomeScreenViewModel f$4;
    /**
     * f$5 is HomeScreen's incoming changed value, not the dirty value it computed, so a restart
     * redoes every argument comparison.
     */
    public final int f$5;

    /**
     * The changed value is stored so restarts pass the original flags along.
     */
    public HomeScreenKt$$ExternalSyntheticLambda3(PaddingValues paddingValues, Function0 function0, Function1 function1,
            Function1 function12, HomeScreenViewModel homeScreenViewModel, int changed, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = paddingValues;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = function12;
        this.f$4 = homeScreenViewModel;
        this.f$5 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                {
                    GapComposer gapComposer = (GapComposer) obj;
                    // updateChangedFlags(changed | 1) keeps bit 0 set. HomeScreen then keeps the captured
                    // view model instead of resolving a new one, unless its defaults were
                    // invalidated.
                    int updateChangedFlags = Updater.updateChangedFlags(this.f$5 | 1);
                    HomeScreenKt.HomeScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer, updateChangedFlags);
                    return unit;
                }
            default:
                {
                    GapComposer gapComposer = (GapComposer) obj;
                    // This is the same re-entry as case 0, including forcing bit 0, so the
                    // captured view model is reused here as well.
                    int updateChangedFlags = Updater.updateChangedFlags(this.f$5 | 1);
                    HomeScreenKt.HomeScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
