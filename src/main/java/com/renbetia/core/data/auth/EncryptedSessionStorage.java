package com.renbetia.core.data.auth;

import androidx.datastore.preferences.core.Preferences$Key;

public abstract class EncryptedSessionStorage {

    /**
     * Stored values are looked up by the name "finger_print"; renaming it loses access to them.
     */
    public static final Preferences$Key FINGER_PRINT = new Preferences$Key("finger_print");
}
