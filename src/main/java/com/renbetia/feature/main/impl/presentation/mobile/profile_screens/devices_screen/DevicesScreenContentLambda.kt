/*
 * Chooses what the devices surface shows from DevicesUiState: a loading screen, a centred error
 * message, or a lazy list of sessions built by DevicesScreenSessionsLambda. Each branch sits in
 * its own replace group with a distinct key, so switching state swaps the group's content. After
 * the branch, every state also emits a full-size Box whose only child is the pull-to-refresh
 * indicator. That indicator is driven by isRefreshing and the shared pullRefreshState. The list
 * builder is remembered and rebuilt only when leadColor, drawerPrimary or the state instance
 * change.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.google.common.base.Preconditions
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState

/**
 * Besides state, paddingValues, pullRefreshState and isRefreshing, the fields are only passed on
 * to DevicesScreenSessionsLambda.
 */
class DevicesScreenContentLambda(val leadColor: Long,
                                 val drawerPrimary: Long,
                                 val remember: MutableInteractionSourceImpl,
                                 val paddingValues: PaddingValues,
                                 val pullRefreshState: PullRefreshState,
                                 val showAddDeviceDialog: MutableState<Boolean>,
                                 val selectedSession: MutableState<Session?>,
                                 val showSessionDialog: MutableState<Boolean>,
                                 val editedSession: MutableState<Session?>,
                                 val showTerminateAllDialog: MutableState<Boolean>,
                                 val isRefreshing: MutableState<Boolean>,
                                 val state: DevicesUiState,) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // state is copied once into a local so the type checks below can smart-cast it.
            val uiState = state
            val isLoading = uiState is DevicesUiState.Loading
            val companion = Modifier
            if (isLoading) {
                composer.startReplaceGroup(-1722911015)
                IsTabletKt.LoadingScreen_iJQMabo(null, 0L, composer, 0, 3)
                composer.end(false)
            } else if (uiState is DevicesUiState.Error) {
                composer.startReplaceGroup(-1722909085)
                // The error's message is turned into a String through the composer before it is
                // shown.
                IsTabletKt.CenterScreenMessage(0, composer, null, uiState.message.asString(composer))
                composer.end(false)
            } else {
                // A state of any other kind still opens and closes an empty group before throwing,
                // so the group nesting is closed when the exception leaves.
                if (uiState !is DevicesUiState.Success) {
                    composer.startReplaceGroup(-1722908552)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1870341767)
                // Only the bottom of paddingValues becomes list padding, because the surface
                // already applied the top inset.
                val contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
                // Touches Dimens so that the object is initialized
                val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                val verticalArrangement = Arrangement.spacedBy(16.dp)
                val horizontalAlignment = Alignment.Start
                // Plain or is used rather than ||, so every changed call runs on each pass. This
                // keeps the composer's comparisons in the same order every time.
                val changedInputs = composer.changed(leadColor) or composer.changedInstance(uiState)
                val invalid = changedInputs or composer.changed(drawerPrimary)
                var sessionsContent = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on the first composition.
                // Otherwise the earlier lambda is kept while none of the three compared inputs
                // changed.
                if (invalid || sessionsContent === Composer.Empty) {
                    val lambda = DevicesScreenSessionsLambda(uiState, remember, leadColor, showAddDeviceDialog,
                        selectedSession, showSessionDialog, editedSession, drawerPrimary, showTerminateAllDialog)
                    composer.updateRememberedValue(lambda)
                    sessionsContent = lambda
                }
                // rememberedValue returns Any?, so the remembered builder is cast before it is
                // handed to LazyColumn as its content function.
                Preconditions.LazyColumn(companion, null, contentPadding, verticalArrangement, horizontalAlignment,
                    null, false, null, sessionsContent as Function1<*, *>, composer, 196614, 458)
                composer.end(false)
            }
            // Box that hosts the pull-to-refresh indicator
            val element = Modifier.fillMaxSize()
            // maybeCachedBoxMeasurePolicy may return a shared policy for TopStart without
            // constraint propagation, instead of building a new one each pass.
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalScope()
            val modifier = composer.materializeModifier(element)
            val constructor = ComposeUiNode.Constructor
            // On first insertion a layout node is created; on later passes the existing one is
            // reused. Then the Updater calls push the measure policy, composition locals, key hash
            // and modifier into it, and end(true) below closes the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
            val overflow = FlowRowOverflow.INSTANCE
            val refreshing = isRefreshing.value
            // The indicator is aligned top-centre through the Box scope object and then wrapped
            // with zIndex.
            val indicatorModifier = ZIndexModifierKt.zIndex(overflow.align(companion, Alignment.TopCenter))
            // isRefreshing.value is read during composition, so a change to that state recomposes
            // this lambda and updates the indicator.
            PullRefreshIndicatorKt.PullRefreshIndicator_jB83MbM(refreshing, pullRefreshState, indicatorModifier,
                0L, 0L, composer, 64)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
