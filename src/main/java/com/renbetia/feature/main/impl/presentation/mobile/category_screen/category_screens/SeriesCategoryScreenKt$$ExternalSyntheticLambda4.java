/*
 * Restart lambda that calls CategoryContent again with the exact arguments captured from an
 * earlier call, so that call's scope can recompose it on its own. The changed argument is only
 * checked for null. The stored changedFlags supply the flags instead.
 */
package com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.EnterAlwaysScrollBehavior;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeriesCategoryScreenKt$$ExternalSyntheticLambda4 implements Function2 {
    public final boolean isEmpty;
    public final boolean isRefreshing;
    public final LazyPagingItems items;
    public final LazyGridState state;
    public final boolean enabled;
    public final Function1 onItemClick;
    public final EnterAlwaysScrollBehavior scrollBehavior;
    public final int changedFlags;

    public SeriesCategoryScreenKt$$ExternalSyntheticLambda4(boolean isEmpty, boolean isRefreshing, LazyPagingItems items,
            LazyGridState state, boolean enabled, Function1 onItemClick, EnterAlwaysScrollBehavior scrollBehavior,
            int changedFlags) {
        this.isEmpty = isEmpty;
        this.isRefreshing = isRefreshing;
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        GapComposer gapComposer = (GapComposer) composer;
        ((Integer) changed).getClass();
        // OR-ing in 1 sets bit 0 of the saved flags. Composables in this code pass that bit to
        // shouldExecute as its first argument.
        int updateChangedFlags = Updater.updateChangedFlags(changedFlags | 1);
        MovieCategoryScreenKt.CategoryContent(isEmpty, isRefreshing, items, state, enabled, onItemClick,
                scrollBehavior, gapComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
