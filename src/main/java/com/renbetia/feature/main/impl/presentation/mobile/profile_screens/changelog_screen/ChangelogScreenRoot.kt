/*
 * Connects the changelog screen to its view model. It collects the view model's UI state with
 * lifecycle awareness, asks for the changelog once, and passes the state and callbacks to the
 * stateless ChangelogScreen.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.ChangelogViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenAction

@Composable
internal fun ChangelogScreenRoot(
    values: PaddingValues,
    onBack: () -> Unit,
    model: ChangelogViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so loadChangelog runs once when this composable enters composition and not on
    // each recomposition; leaving and re-entering composition triggers it again.
    LaunchedEffect(Unit) {
        model.loadChangelog()
    }

    // Version taps are wrapped as SelectVersion actions and sent through setEvent instead of
    // calling the view model directly.
    ChangelogScreen(
        values = values,
        state = uiState,
        onBack = onBack,
        onVersionSelected = { model.setEvent(ChangelogScreenAction.SelectVersion(it)) }
    )
}
