/*
 * A Hilt module in the singleton component that builds the main feature's data layer. The API
 * service comes from the injected Retrofit instance. The repository gets that service along with
 * the crash reporter, DataStore and the image format string. The remaining providers build the
 * changelog, update-check and YouTube-availability helpers. Every provider except the image format
 * is a singleton, so the app shares one instance of each. The image format is bound as a plain,
 * unqualified String, so it is matched by type alone.
 */
package com.renbetia.feature.main.impl.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.main.impl.data.api.SakhCastApiService
import com.renbetia.feature.main.impl.data.repository.ChangelogRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.SharedPreferencesUpdateCheckStore
import com.renbetia.feature.main.impl.data.repository.YouTubeAvailabilityImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The main API, its repository and the catalogue's helpers. */
@Module
@InstallIn(SingletonComponent::class)
object MainDataModule {

    /**
     * Retrofit generates the implementation of the service interface.
     */
    @Provides
    @Singleton
    fun provideSakhCastApiService(retrofit: Retrofit): SakhCastApiService = retrofit.create(SakhCastApiService::class.java)

    /** The ending the app adds to image URL prefixes (cover sizes, logos, previews). */
    @Provides
    fun provideImageFormat(): String = "avif"

    /**
     * The imageFormat parameter is filled from the unqualified String binding above, so changing
     * provideImageFormat changes what the repository receives.
     */
    @Provides
    @Singleton
    fun provideSakhCastRepository(
        api: SakhCastApiService,
        crashReporter: FirebaseCrashReporter,
        dataStore: DataStore<Preferences>,
        imageFormat: String,
    ): SakhCastRepository = SakhCastRepositoryImpl(api, crashReporter, dataStore, imageFormat)

    /**
     * The inferred return type is the concrete class, so consumers inject ChangelogRepositoryImpl
     * itself rather than an interface.
     */
    @Provides
    @Singleton
    fun provideChangelogRepository(@ApplicationContext context: Context, crashReporter: FirebaseCrashReporter) =
        ChangelogRepositoryImpl(context, crashReporter)

    /**
     * This also binds the concrete class, and it reads from whatever SharedPreferences the graph
     * provides.
     */
    @Provides
    @Singleton
    fun provideUpdateCheckStore(prefs: SharedPreferences) = SharedPreferencesUpdateCheckStore(prefs)

    /**
     * It needs no dependencies, and one instance is shared.
     */
    @Provides
    @Singleton
    fun provideYouTubeAvailability() = YouTubeAvailabilityImpl()
}
