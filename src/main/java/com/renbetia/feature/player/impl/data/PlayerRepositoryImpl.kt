/*
 * Holds the dependencies shared by the player's position-saving extension functions: crash
 * reporting, the preferences store, the API service and the dispatcher for blocking work.
 */
package com.renbetia.feature.player.impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.renbetia.core.data.auth.EncryptedSessionStorage
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class PlayerRepositoryImpl(
    val crashReporter: FirebaseCrashReporter,
    val dataStore: DataStore<Preferences>,
    val playerApiService: PlayerApiService,
    val xAppId: Int,
) {

    val ioDispatcher = Dispatchers.IO

    suspend fun getCurrentFingerPrint() : String {
        // Reads one snapshot of the stored preferences; a missing fingerprint key yields an empty
        // string instead of null.
        return dataStore.data.first()[EncryptedSessionStorage.FINGER_PRINT].orEmpty()
    }

}
