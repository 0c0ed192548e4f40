/*
 * Implements media3's DataSource.Factory. Each createDataSource call builds a new base HTTP source
 * and wraps it in a RefreshingHlsDataSource.
 */
package com.renbetia.feature.player.impl.data.hls;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

/** Wraps each HTTP data source created by the base factory in a refreshing one. */
public final class RefreshingHlsDataSourceCreator implements DataSource.Factory {

    public final DefaultHttpDataSource.Factory baseFactory;
    public final RefreshingHlsDataSourceFactory owner;

    public RefreshingHlsDataSourceCreator(
            DefaultHttpDataSource.Factory baseFactory,
            RefreshingHlsDataSourceFactory owner) {
        this.baseFactory = baseFactory;
        this.owner = owner;
    }

    @Override
    public final DataSource createDataSource() {
        // The collaborators are read from owner on every call, so all wrapped sources share one
        // refresher, cache, events object, fault injector and crash reporter.
        return new RefreshingHlsDataSource(
                baseFactory.createDataSource(),
                owner.refresher,
                owner.cache,
                owner.events,
                owner.faultInjector,
                owner.crashReporter);
    }
}
