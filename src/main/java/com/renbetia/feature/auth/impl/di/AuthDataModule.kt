/*
 * Hilt module binding the auth network service and repository as singletons. Retrofit creates the
 * service from its interface, and the repository gets that service, the crash reporter and the
 * preferences DataStore. The repository's return type is inferred, so AuthRepositoryImpl itself is
 * the bound type.
 */
package com.renbetia.feature.auth.impl.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.auth.impl.data.AuthApiService
import com.renbetia.feature.auth.impl.data.AuthRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AuthDataModule {

    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideAuthRepository(
        authApiService: AuthApiService,
        crashReporter: FirebaseCrashReporter,
        dataStore: DataStore<Preferences>,
    ) = AuthRepositoryImpl(authApiService, crashReporter, dataStore)
}
