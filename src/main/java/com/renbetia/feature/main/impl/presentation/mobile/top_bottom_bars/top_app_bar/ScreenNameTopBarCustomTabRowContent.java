/*
 * Captures the arguments of one TopBarKt.CustomTabRow call and replays that call on invoke with
 * the supplied composer, returning Unit. It keeps the caller's changed bits in $$changed and
 * forwards them with bit 0 set.
 */
package com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenNameTopBarCustomTabRowContent implements Function2 {
    public final int $$changed;
    public final Function1 $onTabSelected;
    public final Modifier $modifier;
    public final int $selectedIndex;
    public final Map $tabs;

    public ScreenNameTopBarCustomTabRowContent(
            Modifier modifier,
            Map tabs,
            int selectedIndex,
            Function1 onTabSelected,
            int changed) {
        this.$modifier = modifier;
        this.$tabs = tabs;
        this.$selectedIndex = selectedIndex;
        this.$onTabSelected = onTabSelected;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // OR-ing with 1 sets the lowest bit before Updater.updateChangedFlags adjusts the value.
        // For example, a stored $$changed of 6 becomes 7, while 7 stays 7.
        TopBarKt.CustomTabRow(
                this.$modifier, this.$tabs, this.$selectedIndex, this.$onTabSelected, (GapComposer) composer, Updater.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
