/*
 * Renders one of three profile sub-screens as a navigation destination's content, chosen by the
 * byte fixed at construction. invoke takes the Composer from its third argument. It passes the
 * shared padding and onAction callback to the chosen screen's root composable.
 */
package com.renbetia.android.navigation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.GapComposer;

import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.HomeCustomizationScreenKt;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenRootKt;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen.NetworkDiagnosticsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ProfileScreenSubScreenLambda implements Function4 {
  // 0 = changelog, 1 = network diagnostics, anything else = home customization.
  public final byte screenId;

  public final PaddingValues paddingValues;

  public final Function0 onAction;

  /**
   * The byte is the last parameter but is stored first. It never changes, so each instance always
   * renders the same screen.
   */
  public ProfileScreenSubScreenLambda(PaddingValues paddingValues, Function0 onAction, byte screenId) {
    this.screenId = screenId;
    this.paddingValues = paddingValues;
    this.onAction = onAction;
  }

  @Override // kotlin.jvm.functions.Function4
  public final Object invoke(
      Object obj,
      Object obj2,
      Object obj3,
      Object obj4) {
    Unit unit = Unit.INSTANCE;
    // The first, second and fourth arguments are unused.
    GapComposer gapComposer = (GapComposer) obj3;
    // For example, a screenId of 2 or -1 matches neither case and falls through to home
    // customization.
    switch (screenId) {
      case 0:
        ChangelogScreenRootKt.ChangelogScreenRoot(this.paddingValues, this.onAction, null, gapComposer, 0);
        return unit;
      case 1:
        NetworkDiagnosticsScreenKt.NetworkDiagnosticsScreenRoot(this.paddingValues, this.onAction, null, gapComposer, 0);
        return unit;
      default:
        HomeCustomizationScreenKt.HomeCustomizationScreen(this.paddingValues, this.onAction, null, gapComposer, 0);
        return unit;
    }
  }
}
