/*
 * Activity-level Hilt component that MainActivity's injector and Hilt's ViewModel factory reach
 * through the interfaces it implements. It keeps references to the singleton and activity-retained
 * components it was built from. Its one method supplies the ViewModel class names Hilt may create
 * for this activity, building a fresh map on every call rather than caching one. The 25 names line
 * up one-for-one, in the same order, with the 25 ViewModel providers the ViewModel component
 * creates.
 */
package com.renbetia.android;

import com.google.common.collect.Maps;
import com.google.common.collect.RegularImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import okhttp3.internal.http.StatusLine;

public final class DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityCImpl implements MainActivity_GeneratedInjector, DefaultViewModelFactories$ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stores both parents exactly as given; neither is checked for null here, so a null parent
     * would only surface later when something reads the field.
     */
    public DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityCImpl(DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Hilt's ViewModel factory consults this map to decide whether a requested ViewModel class is
     * one it should build. Every value is Boolean.TRUE, so only the presence of a key matters, and
     * a class missing here is not treated as a Hilt ViewModel.
     */
    public final LazyClassKeyMap getViewModelKeys() {
        // Guava check that throws IllegalArgumentException for a negative size; with the constant
        // 25 it always passes, and the same 25 given to the builder matches the 25 put calls
        // below.
        Maps.checkNonnegative(25, "expectedSize");
        // StatusLine is the obfuscated map builder here
        StatusLine builder = new StatusLine(25);
        // Keys are fully qualified class names held as strings, so a ViewModel class that is
        // renamed or moved to another package must be updated here too, or its lookup will miss.
        builder.put("com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.ChangelogViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.collections.impl.presentation.common.CollectionDetailScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.collections.impl.presentation.common.CollectionsListScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.collections.impl.presentation.common.CollectionsViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.android.view_model.MainActivityViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.person.PersonScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.player.impl.presentation.common.PlayerViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel", Boolean.TRUE);
        builder.put("com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel", Boolean.TRUE);
        RegularImmutableMap map = builder.build(true);
        // Wrapping the string-keyed map in LazyClassKeyMap lets callers look entries up by Class
        // while the keys stay as names, so the listed classes need not be loaded just to build the
        // map.
        return new LazyClassKeyMap(map);
    }
}
