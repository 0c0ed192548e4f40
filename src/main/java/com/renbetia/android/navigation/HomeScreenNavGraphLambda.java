/*
 * Registers the home area's destinations on a NavGraphBuilder when invoked: a last-watched screen,
 * a nested profile graph, and a history screen, in that order. The constructor captures the user,
 * display values, padding and callbacks. invoke hands a different subset of these to each
 * destination's content lambda. Each single-screen destination's content is wrapped in a
 * ComposableLambdaImpl with a fixed integer key before registration. It returns Unit, as a
 * Function1 builder block must.
 */
package com.renbetia.android.navigation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt$$ExternalSyntheticLambda13;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.google.android.gms.internal.mlkit_vision_common.zzkm;
import com.renbetia.core.presentation.common.designsystem.HistoryScreen;
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen;
import com.renbetia.core.presentation.common.designsystem.ProfileScreen;
import com.renbetia.core.presentation.common.designsystem.UserScreen;
import com.renbetia.feature.auth.impl.domain.model.CurrentUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class HomeScreenNavGraphLambda implements Function1 {
  public final CurrentUser user;

  public final boolean gridVod;

  /**
   * Passed only to the profile graph, together with user and gridVod.
   */
  public final String str;

  public final PaddingValues paddingValues;

  public final Function0 onLogout;

  /**
   * Shared by all three destinations, like paddingValues and onNavigate.
   */
  public final Function0 onBack;

  public final Function0 onProfileAction;

  public final Function0 onProfileExtraAction;

  public final Function1 onNavigate;

  /**
   * Used only by the last-watched destination.
   */
  public final Function1 onSelect;

  public HomeScreenNavGraphLambda(
      CurrentUser user,
      boolean gridVod,
      String str,
      PaddingValues paddingValues,
      Function0 onLogout,
      Function0 onBack,
      Function0 onProfileAction,
      Function0 onProfileExtraAction,
      Function1 onNavigate,
      Function1 onSelect) {
    this.user = user;
    this.gridVod = gridVod;
    this.str = str;
    this.paddingValues = paddingValues;
    this.onLogout = onLogout;
    this.onBack = onBack;
    this.onProfileAction = onProfileAction;
    this.onProfileExtraAction = onProfileExtraAction;
    this.onNavigate = onNavigate;
    this.onSelect = onSelect;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // The argument must be a NavGraphBuilder, otherwise the cast throws ClassCastException.
    NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
    AuthNavGraphNavigationLambda lastWatchedContent =
        new AuthNavGraphNavigationLambda(paddingValues, onBack, onNavigate, onSelect);
    // The true flag makes the lambda tracked, so the composition can observe it. The integer is
    // the lambda's group key.
    ComposableLambdaImpl lastWatchedComposable =
        new ComposableLambdaImpl(1809624043, true, lastWatchedContent);
    // The destination is identified by the LastWatchedScreen class rather than by a string route.
    NavGraphBuilderKt.composable(
        navGraphBuilder,
        Reflection.getOrCreateKotlinClass(LastWatchedScreen.class),
        lastWatchedComposable);
    UserScreen userScreen = UserScreen.INSTANCE;
    // Captures nine of the ten fields. Only onSelect is left out, because it belongs to the
    // last-watched destination.
    CoreTextFieldKt$$ExternalSyntheticLambda13 profileGraph =
        new CoreTextFieldKt$$ExternalSyntheticLambda13(
            paddingValues,
            user,
            gridVod,
            str,
            onProfileExtraAction,
            onNavigate,
            onBack,
            onProfileAction,
            onLogout);
    // Nested profile graph that starts at the user screen.
    zzkm.navigation(
        navGraphBuilder,
        Reflection.getOrCreateKotlinClass(ProfileScreen.class),
        userScreen,
        profileGraph);
    // Receives only padding and the back and navigate callbacks, so the history screen gets no
    // user data.
    AuthNavGraphScreenLambda historyContent =
        new AuthNavGraphScreenLambda(paddingValues, onBack, onNavigate, (byte) 4);
    ComposableLambdaImpl historyComposable =
        new ComposableLambdaImpl(1008816354, true, historyContent);
    NavGraphBuilderKt.composable(
        navGraphBuilder,
        Reflection.getOrCreateKotlinClass(HistoryScreen.class),
        historyComposable);
    return Unit.INSTANCE;
  }
}
