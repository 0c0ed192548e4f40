/*
 * Holds the arguments of one TopBarKt.CustomTabItem call and repeats that call whenever it is
 * invoked with a composer. The six fields are set once in the constructor and only read in invoke.
 * invoke casts its first argument to GapComposer, ignores the second and always returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenNameTopBarCustomTabItemContent implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $index;
    public final String $text;
    public final int $tabCount;
    public final int $selectedIndex;

    public ScreenNameTopBarCustomTabItemContent(
            Modifier modifier,
            String text,
            int index,
            int tabCount,
            int selectedIndex,
            Function1 onClick,
            int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$index = index;
        this.$tabCount = tabCount;
        this.$selectedIndex = selectedIndex;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Arguments go out in the order the constructor took them. onClick is passed through
        // unchanged, so a click on the tab runs whatever handler the caller captured.
        TopBarKt.CustomTabItem(
                this.$modifier,
                this.$text,
                this.$index,
                this.$tabCount,
                this.$selectedIndex,
                this.$onClick,
                (GapComposer) composer,
                Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
