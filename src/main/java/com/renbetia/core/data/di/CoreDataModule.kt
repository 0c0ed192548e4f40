/*
 * Provides the app-wide storage objects as singletons: the settings preferences DataStore, the
 * downloader, and the Room downloads database. The two DAOs are not scoped, but each one is taken
 * from that single database instance.
 */
package com.renbetia.core.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.renbetia.core.data.downloader.AndroidDownloader
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.DownloadsDatabase
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Local storage: the preferences DataStore and the downloads database. */
@Module
@InstallIn(SingletonComponent::class)
object CoreDataModule {

    /** A damaged file is replaced by empty preferences. */
    @Provides
    @Singleton
    fun providePreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        ) { context.preferencesDataStoreFile("settings") }

    /**
     * The downloader receives the application context, so it cannot keep an activity alive.
     */
    @Provides
    @Singleton
    fun provideDownloader(@ApplicationContext context: Context) = AndroidDownloader(context)

    /**
     * A singleton, so both DAOs below come from the same database built on the downloads.db file
     * and see the same data.
     */
    @Provides
    @Singleton
    fun provideDownloadsDatabase(@ApplicationContext context: Context): DownloadsDatabase =
        Room.databaseBuilder(context, DownloadsDatabase::class.java, "downloads.db").build()

    /**
     * Not scoped: each injection asks the singleton database for its DAO.
     */
    @Provides
    fun provideWatchProgressDao(database: DownloadsDatabase): WatchProgressDao = database.watchProgressDao()

    @Provides
    fun provideDownloadedContentDao(database: DownloadsDatabase): DownloadedContentDao =
        database.downloadedContentDao()
}
