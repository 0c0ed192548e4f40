/*
 * Holds the changelog screen's state, along with a reducer that returns a copy changing only the
 * selected version.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.domain.model.Release

internal data class ChangelogScreenState(
    val releases: List<Release> = emptyList(),
    val selectedVersion: String? = null,
    val currentVersion: String,
    val isLoading: Boolean = true
) : UIState

internal fun ChangelogScreenState.selectVersionReducer(event: ChangelogScreenAction.SelectVersion) =
    copy(selectedVersion = event.version)
