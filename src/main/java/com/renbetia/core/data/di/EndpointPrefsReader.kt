/*
 * Reads endpoint settings from the wrapped preferences. Branch 0 gives the usable cached
 * endpoints, or the fixed fallback list when that lookup returns null. Branch 1 gives the stored
 * base URL, or null if it is unset. Any other classId gives the fallback flag, which defaults to
 * false.
 */
package com.renbetia.core.data.di

import com.renbetia.core.data.network.endpoints.usableCachedEndpoints

import com.renbetia.core.data.network.endpoints.SharedPreferencesEndpointPrefs
import com.renbetia.core.domain.endpoints.ApiEndpointList

// Each classId selects one of the lambda bodies sharing this class.
class EndpointPrefsReader(
    private val prefs: SharedPreferencesEndpointPrefs,
    private val classId: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> prefs.usableCachedEndpoints() ?: ApiEndpointList.FALLBACK_ENDPOINTS
        1 -> prefs.prefs.getString("base_url", null)
        else -> prefs.prefs.getBoolean("base_url_is_fallback", false)
    }
}
