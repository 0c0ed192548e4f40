/*
 * Holds the DataStore preferences key finger_print for a stored string value.
 */
package com.renbetia.core.data.auth;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class EncryptedSessionStorage {

    public static final Preferences.Key<String> FINGER_PRINT = PreferencesKeys.stringKey("finger_print");
}
