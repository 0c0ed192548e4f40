/*
 * Supplies the selectable favorite kinds: a fixed four-item list for series, and a two-item movie
 * list built from string resources and cached in the Compose composer, so that list is rebuilt
 * only when a label changes.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites;

import androidx.compose.material.icons.outlined.TuneKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;

import com.renbetia.android.R;

import java.util.List;

import okhttp3.internal.tls.CertificateChainCleaner;

public abstract class FavoriteMenu {

    /**
     * Built once at class load from fixed literal labels rather than resources; its keys are
     * watching, will, stopped and watched.
     */
    public static final List seriesKinds = TuneKt.listOf(new FavoriteKindItem("Смотрю", "watching"), new FavoriteKindItem("Буду смотреть", "will"), new FavoriteKindItem("Перестал", "stopped"), new FavoriteKindItem("Досмотрел", "watched"));

    public static List movieKinds(GapComposer composer) {
        String movieWillLabel = CertificateChainCleaner.stringResource(R.string.will_watch, composer);
        String movieWatchedLabel = CertificateChainCleaner.stringResource(R.string.watched, composer);

        // The non-short-circuit | makes both changed calls run on every call, which keeps the
        // composer's slot positions aligned across recompositions.
        boolean changed = composer.changed(movieWillLabel) | composer.changed(movieWatchedLabel);
        Object rememberedValue = composer.rememberedValue();
        // Empty means nothing has been remembered yet, as on first composition; otherwise the
        // cached list is reused unless a label changed.
        if (changed || rememberedValue == Composer$Companion.Empty) {
            rememberedValue = TuneKt.listOf(new FavoriteKindItem(movieWillLabel, "will"), new FavoriteKindItem(movieWatchedLabel, "watched"));
            composer.updateRememberedValue(rememberedValue);
        }
        return (List) rememberedValue;
    }
}
