package com.renbetia.android.di

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renbetia.core.data.AppInfoImpl
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.model.AppVersion
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app's identity, settings file and crash reporter. */
@Module
@InstallIn(SingletonComponent::class)
object SakhCastModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    /** This build is the phone app. */
    @Provides
    fun provideAppType(): AppType = AppType.Android

    @Provides
    @Singleton
    fun provideCrashReporter(appType: AppType): FirebaseCrashReporter =
        FirebaseCrashReporter(FirebaseCrashlytics.getInstance(), appType)

    @Provides
    @Singleton
    fun provideAppInfo(@ApplicationContext context: Context, appType: AppType): AppInfoImpl =
        AppInfoImpl(context, appType)

    /** The installed version, from the package manager. */
    @Provides
    fun provideAppVersion(@ApplicationContext context: Context, appType: AppType): AppVersion = AppVersion(
        appType,
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt(),
    )

    /** The app's id at the server: sent as X-App-Id and used in ticket paths. */
    @Provides
    fun provideXAppId(): Int = 1
}
