/*
 * Hilt singleton wiring for QR linking: Retrofit builds CameraApiService from its interface, and
 * the repository is built from that service and the crash reporter. The repository's type is
 * inferred, so CameraRepositoryImpl itself is the bound type.
 */
package com.renbetia.feature.camera.impl.di

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.camera.impl.data.CameraApiService
import com.renbetia.feature.camera.impl.data.CameraRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/** The QR linking call and its repository. */
@Module
@InstallIn(SingletonComponent::class)
object CameraDataModule {

    @Provides
    @Singleton
    fun provideCameraApiService(retrofit: Retrofit): CameraApiService = retrofit.create(CameraApiService::class.java)

    @Provides
    @Singleton
    fun provideCameraRepository(api: CameraApiService, crashReporter: FirebaseCrashReporter) =
        CameraRepositoryImpl(api, crashReporter)
}
