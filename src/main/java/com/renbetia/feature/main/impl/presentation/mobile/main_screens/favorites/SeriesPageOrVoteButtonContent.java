/*
 * Re-invokes either the series page or a vote button when Compose calls this two-argument function
 * with a composer and a changed value. The list constructor sets classId 0 and stores four lists,
 * a flag and a Function1 for MoviesPageKt.SeriesPage. The other constructor sets classId 1 and
 * stores two ImageVectors, a String, a Function0 and padding for zzsx.VoteButton. The Object
 * fields are reused across both shapes and cast back in invoke according to classId.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsx;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeriesPageOrVoteButtonContent implements Function2 {
    public final byte classId;
    /**
     * List for classId 0, ImageVector for classId 1; second follows the same split.
     */
    public final Object first;
    public final Object second;
    /**
     * List for classId 0, String for classId 1.
     */
    public final Object third;
    /**
     * List for classId 0, Function0 for classId 1.
     */
    public final Object fourth;
    /**
     * Passed to SeriesPage as its boolean argument or to VoteButton as its first argument,
     * depending on classId.
     */
    public final boolean flag;
    /**
     * Function1 callback for classId 0, PaddingValuesImpl for classId 1.
     */
    public final Object last;

    public SeriesPageOrVoteButtonContent(List first, List second, List third, List fourth,
                                          boolean flag, Function1 last, int changedFlags) {
        this.classId = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.last = last;
    }

    public SeriesPageOrVoteButtonContent(boolean flag, ImageVector first, ImageVector second, String third,
                                          Function0 fourth, PaddingValuesImpl last, int changedFlags) {
        this.classId = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.last = last;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Object last = this.last;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        
        // The shared Object fields hold different types depending on which constructor was used.
        switch (classId) {
            case 0:
                List firstList = (List) first;
                List secondList = (List) second;
                List thirdList = (List) third;
                List fourthList = (List) fourth;
                Function1 lastFunc = (Function1) last;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Both branches use the fixed value 1 for Updater.updateChangedFlags rather than
                // the incoming changed value, which is only type-checked.
                int flags = Updater.updateChangedFlags(1);
                MoviesPageKt.SeriesPage(firstList, secondList, thirdList, fourthList, flag,
                        lastFunc, composer, flags);
                return unit;
            // Reached for classId 1; a list-shaped instance never gets here because its
            // constructor fixes classId at 0.
            default:
                ImageVector firstVec = (ImageVector) first;
                ImageVector secondVec = (ImageVector) second;
                String thirdStr = (String) third;
                Function0 fourthFunc = (Function0) fourth;
                PaddingValuesImpl lastVal = (PaddingValuesImpl) last;
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = Updater.updateChangedFlags(1);
                zzsx.VoteButton(flag, firstVec, secondVec, thirdStr, fourthFunc, lastVal,
                        composer2, flags2);
                return unit;
        }
    }
}
