/*
 * Hosts the history screen composable and its loading placeholder. HistoryScreen reuses a view
 * model from an earlier composition when the caller's flags allow it; otherwise it resolves one
 * through Hilt from the current ViewModelStoreOwner. It then collects uiState with lifecycle
 * awareness, routes one-off effects through a remembered handler to onLogout and onNavigate,
 * starts a one-time launched effect, and shows either a loading card or content.
 * LoadingHistoryScreen draws a shimmer-wrapped placeholder list. Both register restart blocks so
 * they can be recomposed on their own.
 */
package com.renbetia.feature.main.impl.presentation.mobile.history_screen;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1;
import androidx.compose.material.icons.outlined.AnimationKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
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
import com.renbetia.android.MainScreenKt$$ExternalSyntheticLambda5;
import com.renbetia.core.presentation.common.util.BaseViewModel;
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerEffectKt;
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.LoadingCardKt;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryState;
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreenKt$$ExternalSyntheticLambda1;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.InterruptibleKt$runInterruptible$2;
import kotlinx.coroutines.channels.BufferedChannel$$ExternalSyntheticLambda2;
import kotlinx.coroutines.flow.ChannelAsFlow;

public abstract class HistoryScreenKt {
    /**
     * Shared composable lambda with a fixed key, built once when the class loads; its body is the
     * PlatformSelectionBehaviors lambda created with id 6.
     */
    public static final ComposableLambdaImpl historyScreenContent;

    static {
        PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1 lambda = new PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1((byte) 6);
        historyScreenContent = new ComposableLambdaImpl(626140817, false, lambda);
    }

    /**
     * model is used only when the flags request reuse or the body is skipped; otherwise a view
     * model is resolved fresh.
     */
    public static final void HistoryScreen(PaddingValues values, Function0 onLogout, Function1 onNavigate,
            HistoryScreenViewModel model, GapComposer composer, int changedFlags) {
        // Both callbacks must be non-null, because getClass() throws NullPointerException
        // otherwise.
        onLogout.getClass();
        onNavigate.getClass();
        composer.startRestartGroup(-1018740560);
        // Each parameter gets a two-value slot, and the higher value means changed: values 4/2,
        // onLogout 32/16, onNavigate 256/128. 0x400 marks the model slot. With nothing changed,
        // dirty is 2|16|128|0x400 = 1170.
        int dirty = changedFlags | (composer.changed(values) ? 4 : 2) | (composer.changedInstance(onLogout) ? 32 : 16)
                | (composer.changedInstance(onNavigate) ? 256 : 128) | 0x400;
        BaseViewModel viewModel;
        // The second argument is false only when dirty masked with 0x493 equals 1170. That happens
        // when all three parameters are unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            int dirtyNoDefaults;
            // When bit 0 of the caller's flags is set and the defaults are still valid, the
            // earlier model is kept instead of being resolved again.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x1c00 drops the model slot bits, so later checks see only the three
                // explicit parameters.
                dirtyNoDefaults = dirty & ~0x1c00;
                viewModel = model;
            } else {
                // Without a store owner no view model can be resolved; the message is handed to
                // m$4 and the function returns early.
                ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composer);
                if (current == null) {
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m$4("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                HiltViewModelFactory factory = zzjb.createHiltViewModelFactory(current, composer);
                // The owner's default creation extras are used when it provides them, and empty
                // extras otherwise. Together with the Hilt factory they let zzje.viewModel obtain
                // the view model scoped to that owner.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras$Empty.INSTANCE;
                viewModel = (HistoryScreenViewModel) zzje.viewModel(Reflection.getOrCreateKotlinClass(HistoryScreenViewModel.class),
                        current, factory, extras, composer);
                dirtyNoDefaults = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // Per the lifecycle library, collection runs only while the lifecycle is at least
            // started, and each emission updates state for its readers.
            State state = FlowExtKt.collectAsStateWithLifecycle(viewModel.uiState, composer);
            ChannelAsFlow effect = viewModel.effect;
            // Becomes 1 when onLogout (32) or onNavigate (256) changed, which forces a new effect
            // handler so stale callbacks are never used.
            int invalidCallbacks = ((dirtyNoDefaults & 0x70) == 32 ? 1 : 0) | ((dirtyNoDefaults & 0x380) == 256 ? 1 : 0);
            Object effectHandler = composer.rememberedValue();
            NeverEqualPolicy policy = Composer$Companion.Empty;
            // The handler is also built on first composition, when nothing has been remembered
            // yet.
            if (invalidCallbacks != 0 || effectHandler == policy) {
                effectHandler = new HistoryScreenKt$$ExternalSyntheticLambda0(onLogout, onNavigate, (byte) 0);
                composer.updateRememberedValue(effectHandler);
            }
            // Effects from the view model's channel flow are delivered to the handler with classId
            // 0.
            AnimationKt.ObserveAsEffects(effect, (Function1) effectHandler, composer, 0);
            // The non-short-circuit | makes both changed checks run and record their values, even
            // when the first one is already true.
            boolean stateChanged = composer.changed(state) | composer.changedInstance(viewModel);
            Object cachedBlock = composer.rememberedValue();
            if (stateChanged || cachedBlock == policy) {
                cachedBlock = new InterruptibleKt$runInterruptible$2(viewModel, state, null, (byte) 2);
                composer.updateRememberedValue(cachedBlock);
            }
            Function2 block = (Function2) cachedBlock;
            // Keyed on Unit.INSTANCE, so the effect starts once for this composition; a newer
            // remembered block does not restart it.
            Updater.LaunchedEffect(composer, Unit.INSTANCE, block);
            // The loading card shows only while loading with no history items yet, so a reload
            // that already has items keeps the list visible. The first lambda receives the
            // padding; the second also receives the view model and state.
            LoadingCardKt.CustomLoadingAnimatedContent(null,
                    ((HistoryState) state.getValue()).isLoading
                    && ((HistoryState) state.getValue()).historyItems.isEmpty(), "HistoryScreen",
                    Expect_jvmKt.rememberComposableLambda(2120419255,
                    new PersonScreenKt$$ExternalSyntheticLambda1(values, (byte) 1), composer),
                    Expect_jvmKt.rememberComposableLambda(1552447032,
                    new BufferedChannel$$ExternalSyntheticLambda2(viewModel, values, state, (byte) 2), composer), composer,
                    28032);
        } else {
            // When skipped, the passed model is kept so the restart block replays the same
            // instance.
            composer.skipToGroupEnd();
            viewModel = model;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved view model and the original changedFlags.
            scope.block = new MainScreenKt$$ExternalSyntheticLambda5(values, onLogout, onNavigate, viewModel, changedFlags, (byte) 10);
        }
    }

    public static final void LoadingHistoryScreen(int changedFlags, PaddingValues values, GapComposer composer, Modifier modifier) {
        composer.startRestartGroup(-2068088012);
        // The constant 6 fills the modifier slot; values adds 32 if changed, else 16.
        int dirty = changedFlags | 6 | (composer.changed(values) ? 32 : 16);
        // The second argument is false only when dirty & 0x13 equals 18. For example, changedFlags
        // 0 with unchanged values gives 0|6|16 = 22, and 22 & 0x13 = 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier$Companion companion;
            ShimmerEffectKt.GlobalShimmerHost(Expect_jvmKt.rememberComposableLambda(-1325759633,
                    new LoadingHistoryScreenKt$$ExternalSyntheticLambda0(values,
                    companion = Modifier$Companion.$$INSTANCE), composer), composer, 6);
            // The modifier parameter is replaced with the Modifier companion, so the restart block
            // stores that value rather than the caller's.
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // This constructor sets classId 1, which calls LoadingHistoryScreen again with
            // updateChangedFlags(1); changedFlags itself is not stored.
            scope.block = new LoadingHistoryScreenKt$$ExternalSyntheticLambda0(modifier, values, changedFlags);
        }
    }
}
