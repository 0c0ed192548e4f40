package com.renbetia.feature.player.impl.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.player.impl.data.PlayerApiService
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {

    @Provides
    @Singleton
    fun providePlayerApiService(retrofit: Retrofit): PlayerApiService = retrofit.create(PlayerApiService::class.java)

    @Provides
    @Singleton
    fun providePlayerRepository(
        crashReporter: FirebaseCrashReporter,
        dataStore: DataStore<Preferences>,
        api: PlayerApiService,
        xAppId: Int,
    ) = PlayerRepositoryImpl(crashReporter, dataStore, api, xAppId)
}
