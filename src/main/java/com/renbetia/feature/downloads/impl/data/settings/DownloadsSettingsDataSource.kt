/*
 * Reads the downloads Wi-Fi-only preference from a Preferences DataStore and exposes it as a Flow
 * of Boolean.
 */
package com.renbetia.feature.downloads.impl.data.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadsSettingsDataSource @Inject constructor(
  val dataStore: DataStore<Preferences>,
) {
  companion object {
    val WIFI_ONLY_KEY = booleanPreferencesKey("downloads_wifi_only")
  }

  /**
   * Emits false while the key has never been written.
   */
  val wifiOnly: Flow<Boolean> =
    dataStore.data.map { it[WIFI_ONLY_KEY] ?: false }
}
