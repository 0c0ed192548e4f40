/*
 * Persists the chosen base URL and its fallback flag in SharedPreferences, under the keys base_url
 * and base_url_is_fallback.
 */
package com.renbetia.core.data.network.endpoints;

import android.content.SharedPreferences;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SharedPreferencesEndpointPrefs {
    public final SharedPreferences prefs;
    public final KSerializer<List<String>> listSerializer;

    public SharedPreferencesEndpointPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        listSerializer = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
    }

    public final void saveBaseUrl(String newBaseUrl, boolean isFallback) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("base_url", newBaseUrl);
        editor.putBoolean("base_url_is_fallback", isFallback);
        // apply updates both values in memory together and writes them to disk in the background,
        // so a reader does not see the new URL paired with the old flag.
        editor.apply();
    }
}
