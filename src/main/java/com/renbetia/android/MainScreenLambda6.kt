/*
 * Renders the screen's snackbar host as a composable lambda over a shared SnackbarHostState. The
 * byte id chooses between a host with custom snackbar content and a default host lifted 100 dp
 * from the bottom.
 */
package com.renbetia.android

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MainScreenLambda6(
    val `$snackbarHostState`: SnackbarHostState,
    val classId: Byte
) : (GapComposer, Int) -> Unit {
    /**
     * Id 0 picks the custom-content host; every other id picks the padded host.
     */
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId.toInt()) {
            0 -> return snackbarHostWithContent(composer, changed)
            else -> return snackbarHostWithPadding(composer, changed)
        }
    }

    private fun snackbarHostWithPadding(composer: GapComposer, intValue: Int) {
        // The body runs unless the low two changed bits equal 2 and the composer allows skipping.
        // The skip branch calls skipToGroupEnd so the composer's group positions stay aligned.
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            CardKt.SnackbarHost(
                `$snackbarHostState`,
                Modifier.padding(bottom = 100.dp),
                null,
                composer,
                54,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Passes no modifier, and puts snackbarContent in the content slot instead.
     */
    private fun snackbarHostWithContent(composer: GapComposer, intValue: Int) {
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            CardKt.SnackbarHost(
                `$snackbarHostState`,
                null,
                snackbarContent,
                composer,
                390,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
