/*
 * Draws one of two composables from the same captured text, click callback and modifier, choosing
 * by the byte given at construction: 0 gives MemoryKt.GenreCard, and any other value gives the
 * downloads screen's remove button. The composer argument is cast to GapComposer and the changed
 * argument must be an Integer, otherwise the casts throw.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen;

import androidx.compose.material.icons.outlined.MemoryKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenreCardOrRemoveContent implements Function2 {
    /**
     * Selector set once in the constructor and read only in invoke.
     */
    public final byte classId;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;

    public GenreCardOrRemoveContent(String text, Function0 onClick, Modifier modifier, int changedFlags, byte classId) {
        this.classId = classId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        String text = this.text;
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Any id other than 0 renders the downloads screen's remove button.
        if (classId != 0) {
            DownloadsScreenKt.RemoveOutlinedButton(text, onClick, modifier, gapComposer, Updater.updateChangedFlags(1));
            return unit;
        }
        // Both calls pass Updater.updateChangedFlags(1) rather than the incoming changed value.
        MemoryKt.GenreCard(text, onClick, modifier, gapComposer, Updater.updateChangedFlags(1));
        return unit;
    }
}
