/*
 * One Function2 class stands in for several composable calls that each take only a Modifier. The
 * byte fixed at construction picks the target. invoke is called with the composer and an Integer;
 * it renders that composable with the stored modifier and returns Unit.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen;

import androidx.compose.material.icons.outlined.CastleKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.MoviesPageKt;
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchViewKt;
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components.AdMovieKt;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableLambda implements Function2 {
    /**
     * Selects the target: 0 is QrBorders, 1 LoadingFavoritesScreen, 2 ContinueWatchLoadingItem, 3
     * AdMovie and 4 BasicSpSpacer. Any other value, including negatives, gives
     * ProfileSettingsDivider.
     */
    public final byte $r8$classId;
    public final Modifier modifier;

    public ModifierComposableLambda(Modifier modifier, int i, byte b) {
        this.$r8$classId = b;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The first argument must be a GapComposer, or this cast throws ClassCastException. The
        // Integer second argument is only cast and null-checked, and is not used for the flags.
        GapComposer composer = (GapComposer) obj;
        ((Integer) obj2).getClass();
        switch ($r8$classId) {
            case 0:
                // Every branch passes the same modifier and the same updateChangedFlags(1) value,
                // so only the called function differs.
                CastleKt.QrBorders(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            case 1:
                MoviesPageKt.LoadingFavoritesScreen(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            case 2:
                ContinueWatchViewKt.ContinueWatchLoadingItem(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            case 3:
                AdMovieKt.AdMovie(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            case 4:
                AppThemeSettingKt.BasicSpSpacer(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            default:
                AppThemeSettingKt.ProfileSettingsDivider(this.modifier, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
