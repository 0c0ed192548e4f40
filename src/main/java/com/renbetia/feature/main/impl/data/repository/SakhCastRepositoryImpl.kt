package com.renbetia.feature.main.impl.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.api.SakhCastApiService
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class SakhCastRepositoryImpl(
    private val sakhCastApiService: SakhCastApiService,
    private val crashReporter: FirebaseCrashReporter,
    private val dataStore: DataStore<Preferences>,
    private val imageUrlEnding: String
) : SakhCastRepository {
    private val ioDispatcher = Dispatchers.IO

    companion object {
        /**
         * Stores the voices list as a JSON string that getVoices decodes with Gson.
         */
        val VOICES_LIST = stringPreferencesKey("voices_list")
    }

    /**
     * Runs the API call on the IO dispatcher so main-thread callers are not blocked.
     */
    override suspend fun getMovieByAlphaId(alphaId: String) = withContext(ioDispatcher) {
        sakhCastApiService.getMovieByAlphaId(alphaId)
    }

    override suspend fun getSeriesEpisodesBySeasonId(seasonId: Int) = withContext(ioDispatcher) {
        sakhCastApiService.getSeriesEpisodesBySeasonId(seasonId)
    }

    override suspend fun getVoices(): MyResult<VoicesList, DataError.Network> {
        return try {
            // Waits for the first stored voices list and decodes it from JSON
            val voicesList = dataStore.data
                .mapNotNull { preferences ->
                    preferences[VOICES_LIST]?.let { voicesListJson ->
                        val type = object : TypeToken<VoicesList?>() {}.type
                        // A null decode result is dropped like a missing key, so first() keeps
                        // suspending until a decodable list is stored.
                        Gson().fromJson<VoicesList?>(voicesListJson, type)
                    }
                }
                .first()

            MyResult.Success(voicesList)
        } catch (e: Exception) {
            // Any failure, including malformed stored JSON, becomes the same UNKNOWN network error
            // with no cause attached.
            MyResult.Error(DataError.Network(DataError.Network.Kind.UNKNOWN, null))
        }
    }
}
