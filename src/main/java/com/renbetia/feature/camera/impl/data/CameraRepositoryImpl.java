/*
 * Holds what the camera data calls need: the link-token API service, a crash reporter and a
 * dispatcher. The constructor only stores them.
 */
package com.renbetia.feature.camera.impl.data;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CameraRepositoryImpl {
    public final CameraApiService cameraApiService;
    public final FirebaseCrashReporter crashReporter;
    public final CoroutineDispatcher ioDispatcher;

    public CameraRepositoryImpl(CameraApiService cameraApiService, FirebaseCrashReporter firebaseCrashReporter) {
        this.cameraApiService = cameraApiService;
        this.crashReporter = firebaseCrashReporter;
        // Taken from Dispatchers.getIO rather than passed in.
        this.ioDispatcher = Dispatchers.getIO();
    }
}
