/*
 * Wraps a SharedPreferences supplied by the caller and exposes it unchanged as a public final
 * field. The class reads and writes no values itself.
 */
package com.renbetia.core.presentation.common.designsystem;

import android.content.SharedPreferences;

public final class ThemePreferences {
    public final SharedPreferences sharedPreferences;

    public ThemePreferences(@org.jetbrains.annotations.NotNull()
    SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }
}
