/*
 * Holds the arguments of one DevicesScreen call so the composer can run it again on recomposition.
 * The state and every callback are stored as given and forwarded unchanged, in the same order.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState

class DevicesScreenCallLambda(
    val paddingValues: PaddingValues,
    val state: DevicesUiState,
    val onBackClick: () -> Unit,
    val onTerminateSession: (Any?) -> Unit,
    val onAddDevice: (Any?) -> Unit,
    val onTerminateAllSessions: () -> Unit,
    val onSessionClick: (Any?) -> Unit,
    val onRenameSession: (Any?, Any?) -> Unit,
    val onRefresh: () -> Unit,
    val changedFlags: Int
) : Function2<GapComposer, Int, Unit> {

    // Restarts DevicesScreen on recomposition
    override fun invoke(composer: GapComposer, changed: Int) {
        // The flags are the stored changedFlags with bit 0 set, run through
        // Updater.updateChangedFlags. The changed argument of invoke itself is not used. Example:
        // changedFlags = 6 becomes 7 before the update.
        val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
        DeviceItemKt.DevicesScreen(paddingValues,
            state,
            onBackClick,
            onTerminateSession,
            onAddDevice,
            onTerminateAllSessions,
            onSessionClick,
            onRenameSession,
            onRefresh,
            composer,
            updateChangedFlags)

    }
}
