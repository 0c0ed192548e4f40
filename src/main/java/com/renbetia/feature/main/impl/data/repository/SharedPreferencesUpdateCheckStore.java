/*
 * Keeps the SharedPreferences it is given in a public field and performs no reads or writes
 * itself.
 */
package com.renbetia.feature.main.impl.data.repository;

import android.content.SharedPreferences;

public final class SharedPreferencesUpdateCheckStore {
   public final SharedPreferences prefs;

   public SharedPreferencesUpdateCheckStore(SharedPreferences prefs) {
      super();
      this.prefs = prefs;
   }
}
