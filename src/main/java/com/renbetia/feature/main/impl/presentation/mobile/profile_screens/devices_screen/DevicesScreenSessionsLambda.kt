/*
 * Builds the lazy list's items: one item for the current-device section and, when other sessions
 * exist, a second item for the active-sessions section. Both items reuse
 * DevicesScreenHeaderLambda, whose last argument (0 or 1) selects the section it draws. Each item
 * gets its own fixed key for its composable lambda.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState

class DevicesScreenSessionsLambda(
    val state: DevicesUiState,
    val remember: MutableInteractionSourceImpl,
    val leadColor: Long,
    val showAddDeviceDialog: MutableState<Boolean>,
    val selectedSession: MutableState<Session?>,
    val showSessionDialog: MutableState<Boolean>,
    val editedSession: MutableState<Session?>,
    val drawerPrimary: Long,
    val showTerminateAllDialog: MutableState<Boolean>,
    ) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(content: LazyListIntervalContent) {
        // Section 0 gets leadColor and showAddDeviceDialog as its action colour and flag. Section
        // 1 below gets drawerPrimary and showTerminateAllDialog instead.
        val lambda = DevicesScreenHeaderLambda(state, remember, leadColor, showAddDeviceDialog, selectedSession,
            showSessionDialog, editedSession, 0)
        content.item(null, null, ComposableLambdaImpl(2098618847, true, lambda))
        // The cast needs the Success state. DevicesScreenContentLambda creates this builder only
        // in that branch. With no other sessions, the second section, including its header, is
        // left out entirely.
        if ((state as DevicesUiState.Success).otherSessions.isNotEmpty()) {
            val lambda1 = DevicesScreenHeaderLambda(state, remember, drawerPrimary, showTerminateAllDialog,
                selectedSession, showSessionDialog, editedSession, 1)
            content.item(null, null, ComposableLambdaImpl(508159674, true, lambda1))
        }
    }
}
