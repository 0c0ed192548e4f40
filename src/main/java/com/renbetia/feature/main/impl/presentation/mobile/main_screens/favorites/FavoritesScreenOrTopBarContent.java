/*
 * Re-invokes one of two composables with captured arguments when Compose calls this two-argument
 * function with a composer and a changed value. The first constructor fixes classId at 0 and
 * captures the arguments of MoviesPageKt.FavoritesScreen; the second fixes it at 1 and captures
 * those of MovieViewKt.TopMovieBar. Several Object fields are shared between the two shapes, so
 * invoke casts them according to classId, and a mismatched cast throws ClassCastException.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesScreenState;
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.ChannelAsFlow;

public final class FavoritesScreenOrTopBarContent implements Function2 {
    /**
     * Set only by the constructors: 0 by the one taking FavoritesScreenState, 1 by the one taking
     * ScrollState.
     */
    public final byte classId;
    /**
     * FavoritesScreenState for classId 0, ScrollState for classId 1.
     */
    public final Object state;
    /**
     * Function1 for classId 0, String for classId 1; tertiary follows the same split.
     */
    public final Object secondary;
    public final PaddingValues paddingValues;
    public final Function0 onFirstClick;
    public final Object tertiary;
    public final Function0 onSecondClick;
    /**
     * ChannelAsFlow for classId 0, Function0 for classId 1.
     */
    public final Object action;
    public final Function1 onAction;
    /**
     * For classId 0 this is the plain int flag given to FavoritesScreen; for classId 1 it is the
     * changed-flags value that is later combined with 1.
     */
    public final int extra;

    public FavoritesScreenOrTopBarContent(PaddingValues paddingValues, FavoritesScreenState state, int flag,
                                            Function1 onAction, Function1 secondary, Function1 tertiary,
                                            Function0 onFirstClick, Function0 onSecondClick, ChannelAsFlow action,
                                            int changedFlags) {
        this.classId = 0;
        this.paddingValues = paddingValues;
        this.state = state;
        this.extra = flag;
        this.onAction = onAction;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.action = action;
    }

    public FavoritesScreenOrTopBarContent(ScrollState state, String secondary, PaddingValues paddingValues,
                                            Function0 onFirstClick, String tertiary, Function0 onSecondClick,
                                            Function0 action, Function1 onAction, int extra) {
        this.classId = 1;
        this.state = state;
        this.secondary = secondary;
        this.paddingValues = paddingValues;
        this.onFirstClick = onFirstClick;
        this.tertiary = tertiary;
        this.onSecondClick = onSecondClick;
        this.action = action;
        this.onAction = onAction;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Object last = this.action;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object first = this.state;
        
        // The shared Object fields hold different types depending on which constructor was used.
        switch (classId) {
            case 0:
                FavoritesScreenState state = (FavoritesScreenState) first;
                Function1 secondaryFunc = (Function1) secondary;
                Function1 tertiaryFunc = (Function1) tertiary;
                ChannelAsFlow flow = (ChannelAsFlow) last;
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses the fixed value 65 for updateChangedFlags, independent of any captured or
                // incoming flags.
                int updatedFlags = Updater.updateChangedFlags(65);
                MoviesPageKt.FavoritesScreen(paddingValues, state, extra, onAction, secondaryFunc,
                        tertiaryFunc, onFirstClick, onSecondClick, flow, composer, updatedFlags);
                return unit;
            // Any classId other than 0 takes this branch, and only the second constructor produces
            // such a value.
            default:
                ScrollState scrollState = (ScrollState) first;
                String sec = (String) secondary;
                String ter = (String) tertiary;
                Function0 action = (Function0) last;
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the lowest bit of the captured flags, so an extra of 4 reaches
                // updateChangedFlags as 5 and an extra of 5 stays 5.
                int updatedFlags2 = Updater.updateChangedFlags(extra | 1);
                MovieViewKt.TopMovieBar(scrollState, sec, paddingValues, onFirstClick, ter,
                        onSecondClick, action, onAction, composer2, updatedFlags2);
                return unit;
        }
    }
}
