/*
 * Listener that fills MainActivity's theme preferences the first time a context becomes available,
 * taking the value from the generated activity component.
 */
package com.renbetia.android;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbetia.android.ui.theme.ThemePreferences;

public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
   public final MainActivity this$0;

   public Hilt_MainActivity$1(MainActivity this$0) {
      this.this$0 = this$0;
   }

   @Override
   public final void onContextAvailable(ComponentActivity context) {
      MainActivity activity = this.this$0;
      // The injected flag turns repeated context callbacks into no-ops, so the field is assigned
      // at most once.
      if (!activity.injected) {
         activity.injected = true;
         // Casts through the marker interface to the concrete component, then reads the provider
         // held by its singleton component.
         activity.themePreferences = (ThemePreferences)((DaggerSakhCastApplication_HiltComponents_SingletonC$ActivityCImpl)((MainActivity_GeneratedInjector)activity.generatedComponent())).singletonCImpl.provideThemePreferencesProvider.get();
      }

   }
}
