/*
 * Builds a horizontal pager for the favorites screen when invoked as a three-argument composable
 * lambda with an animated-content scope, a composer and a changed value. Every captured value
 * except the pager state is copied into a FavoritesPagerPageContent, which decides per page index
 * whether series or movies are drawn. The pager state goes straight to the pager call, and the
 * wrapped page-content object is what the pager receives as its page content.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.pager.DefaultPagerState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.google.common.math.DoubleUtils;
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FavoritesPagerContent implements Function3 {
    public final DefaultPagerState pagerState;
    public final List seriesFirst;
    public final List seriesSecond;
    public final List seriesThird;
    public final List seriesFourth;
    public final FavoritesScreenState screenState;
    public final boolean excludeEmpty;
    public final Function1 onClick;
    public final List moviesFirst;
    public final List moviesSecond;

    public FavoritesPagerContent(DefaultPagerState pagerState, List seriesFirst, List seriesSecond,
                                 List seriesThird, List seriesFourth, FavoritesScreenState screenState,
                                 boolean excludeEmpty, Function1 onClick, List moviesFirst, List moviesSecond) {
        this.pagerState = pagerState;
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
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedContentScopeImpl scope = (AnimatedContentScopeImpl) scopeArg;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Calling getClass on the cast scope makes a null scope fail here with a
        // NullPointerException; the scope is not used otherwise.
        scope.getClass();
        ComposableLambdaImpl pagerContent = Expect_jvmKt.rememberComposableLambda(-205465803,
                new FavoritesPagerPageContent(seriesFirst, seriesSecond, seriesThird, seriesFourth,
                        screenState, excludeEmpty, onClick, moviesFirst, moviesSecond), composer);
        // Only the pager state, the composer and the wrapped page content are passed as objects;
        // the other object slots are null and the numeric and boolean arguments are fixed values.
        DoubleUtils.HorizontalPager__8jOkeI(100663296, 16126, null, null, null, null, null, 
                pagerState, null, composer, pagerContent, null, null, null, false);
        return Unit.INSTANCE;
    }
}
