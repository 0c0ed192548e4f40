/*
 * Supplies the body of a content slot that receives inner padding. It wraps the devices content in
 * a Material 3 Surface that takes pull-to-refresh gestures. All twelve constructor values go
 * unchanged into DevicesScreenContentLambda, which becomes the Surface's content through
 * rememberComposableLambda with a fixed key. The dialog and refresh MutableState holders are
 * shared by reference, so writes made deeper in the tree land in the same objects. The composer's
 * change flags decide whether the Surface is emitted again or the whole group is skipped.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState

class DevicesScreenSurfaceLambda(val leadColor: Long,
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
                                 val state: DevicesUiState,) : Function3<PaddingValues, GapComposer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: GapComposer, changed: Int) {
        var flags = changed
        // When the bits with values 2 and 4 are both clear, the caller gave no verdict on
        // innerPadding. The composer then compares it itself and ORs in 4 if it differs or 2 if it
        // does not.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Example: flags = 18 gives flags and 0x13 = 18, the case where innerPadding was reported
        // unchanged and bit 0 is clear, so the second argument is false. flags = 20 gives 16,
        // which makes it true.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // pullRefresh wraps the whole surface, so gestures anywhere on it feed
            // pullRefreshState. The indicator inside DevicesScreenContentLambda reads that same
            // state.
            val modifier = Modifier.pullRefresh(pullRefreshState)
            // Touches Dimens so that the object is initialized
            val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
            // Only the top inner padding is applied here, with fixed 16.dp sides. The bottom inset
            // comes from paddingValues inside the content, as the list's contentPadding. The
            // surface colour is the primary colour of the MaterialTheme read from the current
            // composition local.
            SurfaceKt.Surface_T9BRK9s(modifier
                .padding(start = 16.dp,
                    top  = innerPadding.calculateTopPadding(),
                    end  = 16.dp)
                .fillMaxSize(),
                null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                0L, 0f, 0f,
                Expect_jvmKt.rememberComposableLambda(-1816315958,
                    DevicesScreenContentLambda(leadColor, drawerPrimary, remember, paddingValues, pullRefreshState,
                        showAddDeviceDialog, selectedSession, showSessionDialog, editedSession, showTerminateAllDialog,
                        isRefreshing, state), composer),
                composer, 12582912, 122)
        } else {
            // Skipping keeps the Surface emitted on an earlier pass as it was.
            composer.skipToGroupEnd()
        }
    }
}
