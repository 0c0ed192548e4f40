package com.renbetia.feature.camera.impl.data;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CameraRepositoryImpl {
    public final CameraApiService cameraApiService;
    public final FirebaseCrashReporter crashReporter;
    /**
     * Fixed to the shared IO scheduler in the constructor rather than passed in.
     */
    public final DefaultIoScheduler ioDispatcher;

    public CameraRepositoryImpl(CameraApiService cameraApiService, FirebaseCrashReporter firebaseCrashReporter) {
        this.cameraApiService = cameraApiService;
        this.crashReporter = firebaseCrashReporter;
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        this.ioDispatcher = DefaultIoScheduler.INSTANCE;
    }
}
