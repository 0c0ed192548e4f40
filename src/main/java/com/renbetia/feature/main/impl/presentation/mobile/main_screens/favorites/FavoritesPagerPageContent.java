/*
 * Draws one pager page of the favorites screen: page 0 gets the four series lists and every other
 * page gets the two movie lists, with the shared click callback passed to either. It also computes
 * whether the page's empty state is shown from the screen state and the excludeEmpty flag.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites;

import androidx.compose.foundation.pager.PagerScopeImpl;
import androidx.compose.runtime.GapComposer;

import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class FavoritesPagerPageContent implements Function4 {
    public final List seriesFirst;
    public final List seriesSecond;
    public final List seriesThird;
    public final List seriesFourth;
    public final FavoritesScreenState screenState;
    public final boolean excludeEmpty;
    public final Function1 onClick;
    public final List moviesFirst;
    public final List moviesSecond;

    public FavoritesPagerPageContent(List seriesFirst, List seriesSecond, List seriesThird,
                                     List seriesFourth, FavoritesScreenState screenState,
                                     boolean excludeEmpty, Function1 onClick, List moviesFirst, List moviesSecond) {
        this.seriesFirst = seriesFirst;
        this.seriesSecond = seriesSecond;
        this.seriesThird = seriesThird;
        this.seriesFourth = seriesFourth;
        this.screenState = screenState;
        this.excludeEmpty = excludeEmpty;
        this.onClick = onClick;
        this.moviesFirst = moviesFirst;
        this.moviesSecond = moviesSecond;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PagerScopeImpl scope = (PagerScopeImpl) scopeArg;
        int page = (Integer) pageArg;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        FavoritesScreenState state = screenState;
        boolean excluded = excludeEmpty;
        Function1 callback = onClick;
        // The initial true is never read, because both branches overwrite show before use.
        boolean show = true;
        
        // Page 0 shows series, every other page shows movies.
        if (page == 0) {
            // Each branch opens its own replace group with a different key and closes it with
            // end(false) before returning, so series and movie content sit in separate groups.
            composer.startReplaceGroup(115861950);
            // Equivalent to isNoSeries && !excluded: with isNoSeries true and excludeEmpty false,
            // show is true; if isNoSeries is false or excludeEmpty is true, show is false.
            show = !state.isNoSeries || excluded ? false : true;
            MoviesPageKt.SeriesPage(seriesFirst, seriesSecond, seriesThird, seriesFourth, show, callback, composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-702737638);
            show = state.isNoMovies && !excluded;
            // MoviesPage takes the callback before the show flag, the reverse of SeriesPage's
            // argument order.
            MoviesPageKt.MoviesPage(moviesFirst, moviesSecond, callback, show, composer, 0);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
