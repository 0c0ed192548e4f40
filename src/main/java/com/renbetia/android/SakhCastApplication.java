/*
 * Application class that owns the Hilt application component manager and exposes its component
 * through generatedComponent. In onCreate it forces the component to be built once, before the
 * platform's own startup runs.
 */
package com.renbetia.android;

import android.app.Application;

import com.google.android.gms.tasks.zzs;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class SakhCastApplication extends Application implements GeneratedComponentManager {
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new zzs(26, this));
   /**
    * Guards onCreate so the component build and type check happen only on the first call.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      if (!this.injected) {
         this.injected = true;
         // Nothing to inject; this only builds the component and checks its type.
         ((SakhCastApplication_GeneratedInjector)this.componentManager.generatedComponent()).getClass();
      }

      super.onCreate();
   }
}
