/*
 * Draws the home screen from HomeScreenViewModel state, plus a shimmer placeholder for it, as
 * Compose functions that track changed arguments in integer flags. HomeScreen uses the view model
 * as given or resolves one through Hilt, then collects its uiState. It wires up pull-to-refresh, a
 * one-time launched effect, and an observer of the view model's effect flow whose handler captures
 * onNavigate and onItemClick. A load error that is present once loading has finished shows the
 * error screen with a retry; otherwise the animated loading/content wrapper is shown. Each exit
 * stores a restart block so Compose can call the function again with the same arguments.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt$$ExternalSyntheticLambda3;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1;
import androidx.compose.material.icons.filled.ThumbDownKt;
import androidx.compose.material.icons.outlined.AnimationKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.google.android.gms.internal.mlkit_vision_common.zzjb;
import com.google.android.gms.internal.mlkit_vision_common.zzje;
import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;
import com.renbetia.core.domain.util.DataError$Network;
import com.renbetia.core.presentation.common.ui.UiText$StringResource;
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt;
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerEffectKt;
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.LoadingCardKt;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeState;
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryItemKt$$ExternalSyntheticLambda7;
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryScreenKt$$ExternalSyntheticLambda0;
import com.renbetia.feature.main.impl.presentation.mobile.person.ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0;
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreenKt$$ExternalSyntheticLambda1;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt__SequenceBuilderKt;

import kotlinx.coroutines.InterruptibleKt$runInterruptible$2;
import kotlinx.coroutines.flow.ChannelAsFlow;

public abstract class HomeScreenKt {
    public static final ComposableLambdaImpl _lambda$_2123798792;
    public static final ComposableLambdaImpl _lambda$_266508605;
    public static final ComposableLambdaImpl _lambda$_807033034;
    public static final ComposableLambdaImpl lambda$1050257153;
    public static final ComposableLambdaImpl lambda$509732724;
    public static final ComposableLambdaImpl _lambda$_1927944385;

    static {
        ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0 lambda = new ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0((byte) 7);
        _lambda$_2123798792 = new ComposableLambdaImpl(-2123798792, false, lambda);
        PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1 lambda1 = new PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1((byte) 11);
        _lambda$_266508605 = new ComposableLambdaImpl(-266508605, false, lambda1);
        ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0 lambda2 = new ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0((byte) 8);
        _lambda$_807033034 = new ComposableLambdaImpl(-807033034, false, lambda2);
        PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1 lambda3 = new PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1((byte) 12);
        lambda$1050257153 = new ComposableLambdaImpl(1050257153, false, lambda3);
        ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0 lambda4 = new ComposableSingletons$LoadingPersonScreenKt$$ExternalSyntheticLambda0((byte) 9);
        lambda$509732724 = new ComposableLambdaImpl(509732724, false, lambda4);
        PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1 lambda5 = new PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1((byte) 13);
        _lambda$_1927944385 = new ComposableLambdaImpl(-1927944385, false, lambda5);
    }

    /**
     * The changed argument carries bit 0 plus one three-bit slot per parameter, starting at bit 1
     * for paddingValues and moving up three bits for each later parameter, so model's slot is bits
     * 13 to 15.
     */
    public static final void HomeScreen(PaddingValues paddingValues, Function0 onNavigate, Function1 onItemClick,
            Function1 onOpenSearch, HomeScreenViewModel model, GapComposer composer, int changed) {
        composer.startRestartGroup(-1719748824);
        // Each compared slot gets its "differs" pattern (4, 32, 256, 2048) or its "same" pattern
        // (2, 16, 128, 1024). model is never compared and always gets its "same" pattern, 0x2000.
        int dirty = changed | (composer.changed(paddingValues) ? 4 : 2) | (composer.changedInstance(onNavigate) ? 32 : 16)
                | (composer.changedInstance(onItemClick) ? 256 : 128)
                | (composer.changedInstance(onOpenSearch) ? 2048 : 1024) | 0x2000;
        HomeScreenViewModel homeScreenViewModel;
        // If all four comparisons report unchanged, dirty is 2|16|128|1024|0x2000 = 9362. Masked
        // with 0x2493 it stays 9362 only while bit 0 is clear, so the second argument is false and
        // the body may be skipped. Any differing slot, or a set bit 0, makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            int dirtyDefaults;
            // The passed model is kept only when the caller set bit 0 and the defaults are still
            // valid. In every other case a view model is resolved below, even if the caller passed
            // one.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0xe000 removes model's slot, bits 13 to 15, so the later flag checks
                // see only the callback slots.
                dirtyDefaults = dirty & ~0xe000;
                homeScreenViewModel = model;
            } else {
                // Resolve the view model through Hilt when the default is in use
                ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composer);
                if (current == null) {
                    // With no owner there is nothing to resolve the view model from, so the
                    // message is handed to m$4 and the function returns here.
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m$4("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                HiltViewModelFactory createHiltViewModelFactory = zzjb.createHiltViewModelFactory(current, composer);
                CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras$Empty.INSTANCE;
                homeScreenViewModel = (HomeScreenViewModel) zzje.viewModel(Reflection.getOrCreateKotlinClass(HomeScreenViewModel.class),
                        current, createHiltViewModelFactory, defaultViewModelCreationExtras, composer);
                dirtyDefaults = dirty & ~0xe000;
            }
            composer.endDefaults();
            // The state is collected with lifecycle awareness, and each getValue below reads the
            // current HomeState.
            MutableState collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(homeScreenViewModel.uiState, composer);
            boolean isLoading = ((HomeState) collectAsStateWithLifecycle.getValue()).isLoading;
            boolean isRefreshing = ((HomeState) collectAsStateWithLifecycle.getValue()).isRefreshing;
            boolean changedInstance = composer.changedInstance(homeScreenViewModel);
            Object rememberedValue = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The refresh callback, byte 0, is rebuilt only when the view model instance changes
            // or the slot is still empty, so pull-to-refresh keeps one callback across
            // recompositions.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new HomeScreenKt$$ExternalSyntheticLambda0(homeScreenViewModel, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered refresh callback and isRefreshing go into
            // rememberPullRefreshState_UuyPYSY; the returned state is handed to the content lambda
            // below.
            PullRefreshState pullRefreshState = SequencesKt__SequenceBuilderKt.rememberPullRefreshState_UuyPYSY(isRefreshing,
                    (Function0) rememberedValue, composer, 0);
            boolean stateChanged = composer.changed(collectAsStateWithLifecycle) | composer.changedInstance(homeScreenViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            // The effect block is rebuilt when the state holder or the view model changes.
            // LaunchedEffect is keyed on Unit, though, so a rebuilt block does not restart an
            // effect that is already running.
            if (stateChanged || rememberedValue2 == empty) {
                rememberedValue2 = new InterruptibleKt$runInterruptible$2(homeScreenViewModel, collectAsStateWithLifecycle, null, (byte) 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function2 = (Function2) rememberedValue2;
            Updater.LaunchedEffect(composer, Unit.INSTANCE, function2);
            ChannelAsFlow channelAsFlow = homeScreenViewModel.effect;
            // A value of 32 in bits 4 to 6, or 256 in bits 7 to 9, means the composer found
            // onNavigate or onItemClick different this time. Either one forces a new effect
            // handler that captures the new callbacks.
            boolean navigateChanged = (dirtyDefaults & 0x70) == 32;
            boolean itemClickChanged = (dirtyDefaults & 0x380) == 256;
            Object rememberedValue3 = composer.rememberedValue();
            if (navigateChanged || itemClickChanged || rememberedValue3 == empty) {
                rememberedValue3 = new HistoryScreenKt$$ExternalSyntheticLambda0(onNavigate, onItemClick, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            AnimationKt.ObserveAsEffects(channelAsFlow, (Function1) rememberedValue3, composer, 0);
            DataError$Network loadError = ((HomeState) collectAsStateWithLifecycle.getValue()).loadError;
            // The error screen wins only once loading has ended. A non-null loadError while
            // isLoading is true still falls through to the loading content.
            if (loadError != null && !isLoading) {
                composer.startReplaceGroup(1628764778);
                // The error kind supplies the displayed text, and the whole error supplies the
                // diagnostics code.
                UiText$StringResource asUiText = ThumbDownKt.asUiText(loadError.kind);
                String diagnosticsCode = ThumbDownKt.getDiagnosticsCode(loadError);
                boolean changedInstance2 = composer.changedInstance(homeScreenViewModel);
                Object rememberedValue4 = composer.rememberedValue();
                // The retry callback, byte 1, sends Retry. Like the refresh callback, it is kept
                // until the view model instance changes.
                if (changedInstance2 || rememberedValue4 == empty) {
                    rememberedValue4 = new HomeScreenKt$$ExternalSyntheticLambda0(homeScreenViewModel, (byte) 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                IsTabletKt.LoadErrorScreen(asUiText, diagnosticsCode, (Function0) rememberedValue4,
                        OffsetKt.padding(paddingValues, Modifier$Companion.$$INSTANCE), composer, 0, 0);
                // This branch closes its replace group and the restart group itself, then returns.
                // The restart block at the end of the function is therefore not reached here, and
                // an equivalent block with byte 0 is stored instead.
                composer.end(false);
                RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new HomeScreenKt$$ExternalSyntheticLambda3(paddingValues, onNavigate, onItemClick,
                            onOpenSearch, homeScreenViewModel, changed, (byte) 0);
                    return;
                }
                return;
            }
            // An empty replace group under a different key keeps this path's group structure
            // distinct from the error branch, so switching between them replaces the error group's
            // slots rather than reusing them.
            composer.startReplaceGroup(1629026170);
            composer.end(false);
            // CustomLoadingAnimatedContent gets isLoading, the label "HomeScreen" and two
            // composable lambdas. The first is built from paddingValues alone; the second captures
            // the padding, the pull-refresh state, the collected state, onItemClick, onOpenSearch
            // and isRefreshing.
            LoadingCardKt.CustomLoadingAnimatedContent(null, isLoading, "HomeScreen",
                    Expect_jvmKt.rememberComposableLambda(-1125378623,
                    new PersonScreenKt$$ExternalSyntheticLambda1(paddingValues, (byte) 2), composer),
                    Expect_jvmKt.rememberComposableLambda(993672352,
                    new HistoryItemKt$$ExternalSyntheticLambda7(paddingValues, pullRefreshState, collectAsStateWithLifecycle,
                    onItemClick, onOpenSearch, isRefreshing), composer), composer, 28032);
        } else {
            // When the body is skipped, no view model is resolved in this pass, so the caller's
            // model goes into the restart block.
            composer.skipToGroupEnd();
            homeScreenViewModel = model;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the original changed value rather than dirty, and the lambda ORs
            // in bit 0 when it reruns.
            endRestartGroup.block = new HomeScreenKt$$ExternalSyntheticLambda3(paddingValues, onNavigate, onItemClick,
                    onOpenSearch, homeScreenViewModel, changed, (byte) 1);
        }
    }

    public static final void LoadingHomeScreen(Modifier modifier, boolean enabled, GapComposer composer, int changed) {
        composer.startRestartGroup(306299273);
        // Only modifier (bits 1 to 3) and enabled (bits 4 to 6) are compared. With both unchanged,
        // dirty is 2|16 = 18, and masking with 0x13 keeps 18 only while bit 0 is clear, the one
        // case in which the body may be skipped.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The shimmer host wraps a remembered composable lambda that captures modifier and
            // enabled, and 6 is passed as the host's changed flags.
            ShimmerEffectKt.GlobalShimmerHost(Expect_jvmKt.rememberComposableLambda(-376726396,
                    new AndroidCursorHandle_androidKt$$ExternalSyntheticLambda3(modifier, enabled, (byte) 4), composer),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures modifier, enabled and the original changed, with byte 5
            // in place of the byte 4 used for the content lambda above.
            endRestartGroup.block = new AndroidCursorHandle_androidKt$$ExternalSyntheticLambda3(modifier, enabled, changed, (byte) 5);
        }
    }
}
