/*
 * Keeps one JSON record in SharedPreferences holding a device key and, for each mime type, the
 * decoders to exclude plus two flags. Because save replaces the whole record, policies for only
 * one device are ever stored.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * The audio-decoder policies that proved themselves on a device, kept per device key (its build
 * fingerprint and codec module) in SharedPreferences, so a later session starts from them.
 */
class AudioDecoderPolicyStore(private val preferences: SharedPreferences) {

    fun load(deviceKey: String): Map<String, AudioDecoderPolicy> {
        // Nothing stored gives an empty map; malformed JSON or a missing field makes org.json
        // throw JSONException.
        val stored = JSONObject(preferences.getString(KEY, null) ?: return emptyMap())
        // A record written for another device key yields no policies.
        if (stored.optString("device") != deviceKey) return emptyMap()
        val policies = stored.getJSONObject("policies")
        return policies.keys().asSequence().associateWith { mime ->
            val policy = policies.getJSONObject(mime)
            val excluded = policy.getJSONArray("excluded")
            AudioDecoderPolicy(
                (0 until excluded.length()).map { excluded.getString(it) }.toSet(),
                policy.getBoolean("custom"),
                policy.getBoolean("avoid"),
            )
        }
    }

    fun save(deviceKey: String, policies: Map<String, AudioDecoderPolicy>) {
        val json = JSONObject()
        policies.forEach { (mime, policy) ->
            json.put(
                mime,
                JSONObject().put("excluded", JSONArray(policy.excludedDecoders.toList()))
                    .put("custom", policy.useCustomDecoder).put("avoid", policy.avoidTracks),
            )
        }
        // apply writes to disk in the background; the in-memory preferences see the new string at
        // once.
        preferences.edit().putString(KEY, JSONObject().put("device", deviceKey).put("policies", json).toString()).apply()
    }

    private companion object {
        const val KEY = "audio_decoder_policies"
    }
}
