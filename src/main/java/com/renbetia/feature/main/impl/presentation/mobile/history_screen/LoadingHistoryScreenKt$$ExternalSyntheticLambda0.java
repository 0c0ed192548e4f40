/*
 * One lambda class serves three composable bodies, chosen by classId at construction: the
 * placeholder list for the loading history screen, a restart of LoadingHistoryScreen, and a
 * restart of ProfileLoadingScreen. Each case reads the captured padding and modifier.
 */
package com.renbetia.feature.main.impl.presentation.mobile.history_screen;

import androidx.camera.camera2.adapter.ZslControlImpl$$ExternalSyntheticLambda1;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;

import com.google.common.base.Preconditions;
import com.renbetia.feature.downloads.impl.data.media.StreamKeysCodec$$ExternalSyntheticLambda0;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoadingHistoryScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Set only by the constructors: 0 for the list body, 1 for the history restart, 2 for the
     * profile restart.
     */
    public final byte classId;
    public final PaddingValues values;
    public final Modifier modifier;

    public LoadingHistoryScreenKt$$ExternalSyntheticLambda0(PaddingValues values, Modifier modifier) {
        this.classId = 0;
        this.values = values;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte id = this.classId;
        Modifier modifier = this.modifier;
        Unit unit = Unit.INSTANCE;
        PaddingValues values = this.values;
        switch (id) {
            case 0:
                {
                    GapComposer gapComposer = (GapComposer) composer;
                    int intValue = (Integer) changed;
                    // The second argument is false only when the low two bits of changed equal 2.
                    if (gapComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Top and bottom padding add 16 to the incoming insets, so a top inset of
                        // 24 becomes 40. Left and right stay at a flat 16.
                        float topPadding = values.calculateTopPadding_D9Ej5fM() + 16.0F;
                        float bottomPadding = values.calculateBottomPadding_D9Ej5fM() + 16.0F;
                        PaddingValuesImpl contentPadding = new PaddingValuesImpl(16.0F, topPadding, 16.0F, bottomPadding);
                        BiasAlignment$Horizontal horizontal = Alignment$Companion.CenterHorizontally;
                        // Items are spaced 16 apart and centered horizontally.
                        Arrangement$SpacedAligned aligned = new Arrangement$SpacedAligned(16.0F, true,
                                new ZslControlImpl$$ExternalSyntheticLambda1((byte) 26));
                        // The item-building function is created on first composition and reused
                        // afterwards, since it captures no changing values.
                        Object cached = gapComposer.rememberedValue();
                        if (cached == Composer$Companion.Empty) {
                            cached = new StreamKeysCodec$$ExternalSyntheticLambda0((byte) 25);
                            gapComposer.updateRememberedValue(cached);
                        }
                        Function1 function = (Function1) cached;
                        Preconditions.LazyColumn(modifier, null, contentPadding, aligned, horizontal, null, false, null, function,
                                gapComposer, 805527552, 458);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    GapComposer gapComposer = (GapComposer) composer;
                    ((Integer) changed).getClass();
                    // The flags are always updateChangedFlags(1), whatever flags were given at
                    // construction, because the constructors do not keep changedFlags.
                    HistoryScreenKt.LoadingHistoryScreen(Updater.updateChangedFlags(1), values, gapComposer, modifier);
                    return unit;
                }
            default:
                {
                    GapComposer gapComposer = (GapComposer) composer;
                    ((Integer) changed).getClass();
                    // Same restart pattern as case 1, but it calls ProfileLoadingScreen instead.
                    AppThemeSettingKt.ProfileLoadingScreen(Updater.updateChangedFlags(1), values, gapComposer, modifier);
                    return unit;
                }
        }
    }

    /**
     * Argument order selects the case: values first gives classId 2, while modifier first gives
     * classId 1. changedFlags is accepted but not stored.
     */
    public LoadingHistoryScreenKt$$ExternalSyntheticLambda0(PaddingValues values, Modifier modifier, int changedFlags) {
        this.classId = 2;
        this.values = values;
        this.modifier = modifier;
    }

    /**
     * Used as the restart block by LoadingHistoryScreen.
     */
    public LoadingHistoryScreenKt$$ExternalSyntheticLambda0(Modifier modifier, PaddingValues values, int changedFlags) {
        this.classId = 1;
        this.modifier = modifier;
        this.values = values;
    }
}
