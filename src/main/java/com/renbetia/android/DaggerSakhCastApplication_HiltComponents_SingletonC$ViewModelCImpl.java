/*
 * ViewModel-level Hilt component holding one provider per ViewModel, 25 in all, which Hilt's
 * ViewModel factory reaches through the entry point this class implements. Each provider is built
 * with the root singleton component, this component, a numeric id and the same trailing byte, so
 * the id is the only argument that differs between them. The SavedStateHandle passed in is kept in
 * a final field for this component's lifetime. Ids 0 to 24 follow the order of ViewModel names in
 * the activity component's key map.
 */
package com.renbetia.android;

import androidx.camera.camera2.config.DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory$ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerSakhCastApplication_HiltComponents_SingletonC$ViewModelCImpl implements HiltViewModelFactory$ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * All 25 provider fields share one type and differ only in the id they were built with; names
     * follow the ViewModel they serve, alphabetically, with singletonCImpl sitting between
     * searchScreen and seriesCategory.
     */
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider cardFavoritesViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider changelogViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider collectionDetailScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider collectionsListScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider collectionsViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider devicesScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider downloadsViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider favoritesScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider historyScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider homeCustomizationViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider homeScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider logInScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider mainActivityViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider mainScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider movieCategoryScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider movieViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider networkDiagnosticsViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider notificationScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider personScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider playerViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider profileScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider qrScanScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider searchScreenViewModelProvider;
    /**
     * The same root object that each provider also receives directly as its first constructor
     * argument.
     */
    public final DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider seriesCategoryScreenViewModelProvider;
    public final DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider seriesViewModelProvider;
    /**
     * Saved state for the ViewModel being created; one component instance is tied to one handle,
     * since the field is final.
     */
    public final SavedStateHandle savedStateHandle;

    public DaggerSakhCastApplication_HiltComponents_SingletonC$ViewModelCImpl(DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
        // These two assignments come first so both fields are already set when this is handed to
        // each provider below; moved after the provider lines, they would still be null at that
        // point.
        this.singletonCImpl = singletonCImpl;
        this.savedStateHandle = savedStateHandle;
        // Id 0 goes to the card favorites provider, and ids rise by one per line in the key map's
        // order; a ViewModel inserted mid-list shifts every later position, and its id must not
        // repeat one already used here.
        this.cardFavoritesViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 0, (byte) 3);
        this.changelogViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 1, (byte) 3);
        this.collectionDetailScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 2, (byte) 3);
        this.collectionsListScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 3, (byte) 3);
        this.collectionsViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 4, (byte) 3);
        this.devicesScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 5, (byte) 3);
        this.downloadsViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 6, (byte) 3);
        this.favoritesScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 7, (byte) 3);
        this.historyScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 8, (byte) 3);
        this.homeCustomizationViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 9, (byte) 3);
        this.homeScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 10, (byte) 3);
        this.logInScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 11, (byte) 3);
        // MainActivityViewModel is the 13th name in the activity component's key map and gets id
        // 12 here, since counting starts at 0.
        this.mainActivityViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 12, (byte) 3);
        this.mainScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 13, (byte) 3);
        this.movieCategoryScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 14, (byte) 3);
        this.movieViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 15, (byte) 3);
        this.networkDiagnosticsViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 16, (byte) 3);
        this.notificationScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 17, (byte) 3);
        this.personScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 18, (byte) 3);
        // PlayerViewModel is 20th in the key map and gets id 19.
        this.playerViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 19, (byte) 3);
        this.profileScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 20, (byte) 3);
        this.qrScanScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 21, (byte) 3);
        this.searchScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 22, (byte) 3);
        this.seriesCategoryScreenViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 23, (byte) 3);
        // The last provider takes id 24, giving 25 providers for the 25 keys; a ViewModel listed
        // in the key map with no provider here, or the reverse, breaks that one-to-one pairing.
        this.seriesViewModelProvider = new DaggerCameraAppComponent$CameraComponentImpl$SwitchingProvider(singletonCImpl, this, 24, (byte) 3);
    }
}
