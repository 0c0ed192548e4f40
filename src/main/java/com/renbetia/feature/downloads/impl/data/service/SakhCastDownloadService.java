package com.renbetia.feature.downloads.impl.data.service;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;

import com.renbetia.android.DaggerSakhCastApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.renbetia.android.DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Media3 download service. Its DownloadManager and notification helper come from the application's
 * singleton component.
 */
public final class SakhCastDownloadService extends DownloadService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public DownloadManager downloadManagerInstance;
    public DownloadNotificationHelper notificationHelper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag stops a second injection if onCreate runs again on this instance.
        if (!this.injected) {
            this.injected = true;
            SakhCastDownloadService_GeneratedInjector sakhCastDownloadService_GeneratedInjector = (SakhCastDownloadService_GeneratedInjector) generatedComponent();
            DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerSakhCastApplication_HiltComponents_SingletonC$ServiceCImpl) sakhCastDownloadService_GeneratedInjector).singletonCImpl;
            this.downloadManagerInstance = (DownloadManager) singletonCImpl.provideDownloadManagerProvider.get();
            this.notificationHelper = (DownloadNotificationHelper) singletonCImpl.provideDownloadNotificationHelperProvider.get();
        }
        // Injection must happen before this call, because DownloadService.onCreate obtains the
        // download manager from the subclass.
        super.onCreate();
    }

}
