/*
 * Renders the profile screen as a navigation destination's content. invoke takes the Composer from
 * its third argument and builds five navigation callbacks from onNavigate. It passes them, with
 * the captured user, padding, flag, text and other callbacks, to ProfileScreenRoot. Each callback
 * is a MainScreenNavigationLambda with a different byte, cached in the composition's remembered
 * slots, so recompositions reuse the same instances. The five remember blocks run in fixed order,
 * and the composer matches slots by position, so reordering them or skipping one conditionally
 * would hand out the wrong cached values.
 */
package com.renbetia.android.navigation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;

import com.renbetia.android.MainScreenNavigationLambda;
import com.renbetia.feature.auth.impl.domain.model.CurrentUser;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ProfileScreenContentLambda implements Function4 {
  public final PaddingValues paddingValues;

  public final CurrentUser user;

  public final boolean flag;

  public final String text;

  public final Function0 onPrimaryAction;

  public final Function1 onNavigate;

  public final Function0 onSecondaryAction;

  public final Function0 onExtraAction;

  public ProfileScreenContentLambda(
      PaddingValues paddingValues,
      CurrentUser user,
      boolean flag,
      String text,
      Function0 onPrimaryAction,
      Function1 onNavigate,
      Function0 onSecondaryAction,
      Function0 onExtraAction) {
    this.paddingValues = paddingValues;
    this.user = user;
    this.flag = flag;
    this.text = text;
    this.onPrimaryAction = onPrimaryAction;
    this.onNavigate = onNavigate;
    this.onSecondaryAction = onSecondaryAction;
    this.onExtraAction = onExtraAction;
  }

  @Override // kotlin.jvm.functions.Function4
  public final Object invoke(
      Object obj,
      Object obj2,
      Object obj3,
      Object obj4) {
    // Only the third argument is read; the first, second and fourth are ignored.
    GapComposer gapComposer = (GapComposer) obj3;
    Function1 navigate = onNavigate;
    // Each navigation callback is remembered and only recreated when onNavigate changes.
    boolean changed = gapComposer.changed(navigate);
    Object remembered = gapComposer.rememberedValue();
    // Composer's Empty sentinel means nothing is stored in this slot yet, which is the case on
    // first composition.
    NeverEqualPolicy empty = Composer$Companion.Empty;
    // On first composition remembered equals Empty, so a new lambda is stored. On a later
    // recomposition with the same onNavigate, changed is false and the slot is filled, so the
    // stored lambda is reused.
    if (changed || remembered == empty) {
      remembered = new MainScreenNavigationLambda(navigate, (byte) 6);
      gapComposer.updateRememberedValue(remembered);
    }
    Function0 navigateKind6 = (Function0) remembered;
    // changed is called again for each block because every call compares against, and advances
    // past, its own slot.
    boolean changed1 = gapComposer.changed(navigate);
    Object remembered1 = gapComposer.rememberedValue();
    if (changed1 || remembered1 == empty) {
      remembered1 = new MainScreenNavigationLambda(navigate, (byte) 7);
      gapComposer.updateRememberedValue(remembered1);
    }
    Function0 navigateKind7 = (Function0) remembered1;
    boolean changed2 = gapComposer.changed(navigate);
    Object remembered2 = gapComposer.rememberedValue();
    if (changed2 || remembered2 == empty) {
      remembered2 = new MainScreenNavigationLambda(navigate, (byte) 2);
      gapComposer.updateRememberedValue(remembered2);
    }
    Function0 navigateKind2 = (Function0) remembered2;
    boolean changed3 = gapComposer.changed(navigate);
    Object remembered3 = gapComposer.rememberedValue();
    if (changed3 || remembered3 == empty) {
      remembered3 = new MainScreenNavigationLambda(navigate, (byte) 3);
      gapComposer.updateRememberedValue(remembered3);
    }
    Function0 navigateKind3 = (Function0) remembered3;
    boolean changed4 = gapComposer.changed(navigate);
    Object remembered4 = gapComposer.rememberedValue();
    if (changed4 || remembered4 == empty) {
      remembered4 = new MainScreenNavigationLambda(navigate, (byte) 4);
      gapComposer.updateRememberedValue(remembered4);
    }
    Function0 navigateKind4 = (Function0) remembered4;
    // The five callbacks are passed in the order 6, 7, 2, 3, 4, which matches ProfileScreenRoot's
    // parameter order, not their byte values. Passing the same composer keeps the screen in this
    // destination's slot table.
    ProfileScreenKt.ProfileScreenRoot(
        this.paddingValues,
        this.user,
        this.flag,
        this.text,
        this.onPrimaryAction,
        navigateKind6,
        navigateKind7,
        navigateKind2,
        navigateKind3,
        navigateKind4,
        this.onSecondaryAction,
        this.onExtraAction,
        null,
        gapComposer,
        0);
    return Unit.INSTANCE;
  }
}
