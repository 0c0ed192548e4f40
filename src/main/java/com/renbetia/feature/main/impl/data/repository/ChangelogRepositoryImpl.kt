/*
 * Reads release notes from a language-matched JSON asset, decodes them and keeps them in memory
 * for reuse. getChangelog returns the volatile cache if set, else locks the mutex, rechecks and
 * loads on the IO dispatcher. getChangelogData maps that list to domain Release values.
 */
package com.renbetia.feature.main.impl.data.repository

import android.content.Context
import android.util.Log
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.ReleaseDTO
import com.renbetia.feature.main.impl.domain.model.ChangelogData
import com.renbetia.feature.main.impl.domain.model.Release
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class ChangelogRepositoryImpl(
    private val context: Context,
    private val crashReporter: FirebaseCrashReporter,
) {
    /**
     * Unknown keys in the asset are skipped, and lenient mode accepts looser JSON syntax.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val mutex = Mutex()

    /**
     * Volatile so the read outside the lock sees a list stored from another thread.
     */
    @Volatile
    private var cached: List<ReleaseDTO>? = null

    suspend fun getChangelog(): List<ReleaseDTO> {
        cached?.let { return it }

        mutex.withLock {
            // Another caller may have filled the cache while we waited for the lock
            cached?.let { return it }

            return withContext(Dispatchers.IO) {
                // The empty list from a failed load is stored too, so later calls never retry.
                loadChangelog().also { cached = it }
            }
        }
    }

    /** The releases with their ISO dates ("2025-03-14") read as dates. */
    suspend fun getChangelogData(): MyResult<ChangelogData, DataError> = MyResult.Success(
        ChangelogData(getChangelog().map { Release(it.version, LocalDate.parse(it.date), it.added, it.fixed) })
    )

    private fun loadChangelog(): List<ReleaseDTO> {
        return try {
            val availableLanguages = context.resources.assets
                .list("changelog")
                ?.map { it.removeSuffix(".json") }
                .orEmpty()

            // Only the primary locale's language code is compared, so the region is ignored.
            val currentLanguage = context.resources.configuration.locales[0].language

            // With locale "de" and only en.json and fr.json present, the first name list()
            // returned wins; with no files it falls back to "en".
            val selectedLanguage = when {
                currentLanguage in availableLanguages -> currentLanguage
                availableLanguages.isNotEmpty() -> availableLanguages.first()
                else -> "en"
            }

            val content = context.resources.assets
                .open("changelog/$selectedLanguage.json")
                .bufferedReader()
                .use { it.readText() }

            json.decodeFromString<List<ReleaseDTO>>(content)
        } catch (e: Exception) {
            Log.e("ChangelogRepository", "Failed to load changelog from assets: ${e.message}", e)
            crashReporter.recordException(e)
            // Any asset, I/O or decoding failure is logged and reported, then becomes an empty
            // changelog instead of propagating.
            emptyList()
        }
    }
}
