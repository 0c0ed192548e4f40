/*
 * Answers whether the YouTube path works by running Cardinal.connectCardinal once on the IO
 * dispatcher; any throw counts as unavailable. The answer is cached.
 */
package com.renbetia.feature.main.impl.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class YouTubeAvailabilityImpl {
    @Volatile private var cached: Boolean? = null
    private val mutex = Mutex()


    suspend fun isAvailable(): Boolean {
        // Fast path without the lock. A cached false is returned too, so a failed probe is never
        // retried.
        cached?.let { return it }
        mutex.withLock {
            // Re-check under the lock so the probe runs only once
            cached?.let { return it }
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    Cardinal.connectCardinal()
                    true
                }.getOrElse { false }
            }
            cached = result
            return result
        }
    }
}
