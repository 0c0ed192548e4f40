package com.renbetia.core.data.network.endpoints

import com.renbetia.core.domain.endpoints.ApiEndpointList
import kotlinx.serialization.json.Json

/**
 * The endpoint list cached in `api_endpoints_cached`, with invalid entries dropped; null when
 * nothing is cached, the value does not decode, or no valid entry is left.
 */
fun SharedPreferencesEndpointPrefs.usableCachedEndpoints(): List<String>? {
    val cached = prefs.getString("api_endpoints_cached", null) ?: return null
    val decoded = runCatching { Json.decodeFromString(listSerializer, cached) }.getOrNull() ?: return null
    return ApiEndpointList.normalize(decoded).ifEmpty { null }
}
