/*
 * Service-level Hilt component whose only state is the singleton component it was created from,
 * serving the download service's injector interface.
 */
package com.renbetia.android;

import com.renbetia.feature.downloads.impl.data.service.SakhCastDownloadService_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponent;

public final class DaggerSakhCastApplication_HiltComponents_SingletonC$ServiceCImpl implements SakhCastDownloadService_GeneratedInjector, GeneratedComponent {
    public final DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Unlike the activity component, it takes no activity-retained parent, only the root
     * singleton.
     */
    public DaggerSakhCastApplication_HiltComponents_SingletonC$ServiceCImpl(DaggerSakhCastApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
