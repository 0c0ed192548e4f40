/*
 * Runs the activity's one-time injection step when a context becomes available, using the owner's
 * injected flag as the guard.
 */
package com.renbetia.android;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final MainActivity owner;

  public MainActivityContextListener(MainActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(ComponentActivity context) {
    MainActivity activity = owner;
    // Injection runs only once per activity instance.
    if (!activity.injected) {
      // The flag is set before the component lookup, so a repeated callback, or one after a failed
      // lookup, skips it.
      activity.injected = true;
      ((MainActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
