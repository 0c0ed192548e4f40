/*
 * Hilt module in the singleton component that builds the theme and home preference holders from
 * the injected SharedPreferences, so each holder is created once and shared by every injection
 * site.
 */
package com.renbetia.core.presentation.common.di

import android.content.SharedPreferences
import com.renbetia.core.presentation.common.designsystem.ThemePreferences
import com.renbetia.core.presentation.common.designsystem.home.HomePreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PresentationCommonModule {

    @Provides
    @Singleton
    fun provideThemePreferences(prefs: SharedPreferences) = ThemePreferences(prefs)

    @Provides
    @Singleton
    fun provideHomePreferences(prefs: SharedPreferences) = HomePreferences(prefs)
}
