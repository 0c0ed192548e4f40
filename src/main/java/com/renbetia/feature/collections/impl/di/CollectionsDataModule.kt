/*
 * Hilt module in the singleton component. It builds the collections API from the shared Retrofit
 * instance and passes it, together with the crash reporter, to the repository, so there is one of
 * each per application.
 */
package com.renbetia.feature.collections.impl.di

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.data.api.CollectionsApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The collections API and its repository. */
@Module
@InstallIn(SingletonComponent::class)
object CollectionsDataModule {

    /**
     * retrofit.create builds an implementation from the interface's annotations, and every
     * injection shares it.
     */
    @Provides
    @Singleton
    fun provideCollectionsApiService(retrofit: Retrofit): CollectionsApiService = retrofit.create(CollectionsApiService::class.java)

    /**
     * The return type is inferred, so the binding Hilt registers is the concrete
     * CollectionsRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideCollectionsRepository(api: CollectionsApiService, crashReporter: FirebaseCrashReporter) =
        CollectionsRepositoryImpl(api, crashReporter)
}
