/*
 * Content lambda for an animated container that chooses between an empty-state message and the
 * series grid. The captured isEmpty flag picks the branch. The grid receives the paging items,
 * grid state, enabled flag, click handler and scroll behavior as they were captured.
 */
package com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.EnterAlwaysScrollBehavior;
import androidx.compose.runtime.GapComposer;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SeriesCategoryScreenKt$$ExternalSyntheticLambda3 implements Function3 {
    public final boolean isEmpty;
    public final LazyPagingItems items;
    public final LazyGridState state;
    public final boolean enabled;
    public final Function1 onItemClick;
    public final EnterAlwaysScrollBehavior scrollBehavior;

    public SeriesCategoryScreenKt$$ExternalSyntheticLambda3(boolean isEmpty, LazyPagingItems items, LazyGridState state,
            boolean enabled, Function1 onItemClick, EnterAlwaysScrollBehavior scrollBehavior) {
        this.isEmpty = isEmpty;
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.scrollBehavior = scrollBehavior;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        AnimatedContentScopeImpl animatedScope = (AnimatedContentScopeImpl) scope;
        GapComposer gapComposer = (GapComposer) composer;
        ((Integer) changed).getClass();
        // The getClass() calls only force a NullPointerException when changed or the scope is
        // null; their results are unused.
        animatedScope.getClass();
        if (isEmpty) {
            // Each branch opens its own replace group with a distinct key. When isEmpty flips, the
            // old branch's content is replaced instead of having its slots reused.
            gapComposer.startReplaceGroup(-737335237);
            MovieCategoryScreenKt.EmptyContentMessage$1(0, gapComposer);
            gapComposer.end(false);
        } else {
            gapComposer.startReplaceGroup(-1382512775);
            // The flags value 8 is passed as given, not derived from changed.
            MovieCategoryScreenKt.SeriesGrid(items, state, enabled, onItemClick, scrollBehavior, gapComposer, 8);
            gapComposer.end(false);
        }
        return Unit.INSTANCE;
    }
}
