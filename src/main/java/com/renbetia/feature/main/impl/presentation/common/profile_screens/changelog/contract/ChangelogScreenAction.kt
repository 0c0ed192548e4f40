package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction

/**
 * Marker type grouping the actions the changelog screen accepts.
 */
sealed interface ChangelogScreenAction : UIAction {
    /** Stateless action; equality depends only on the type. */
    data object Load : ChangelogScreenAction

    /** Carries the chosen version string. Equality and hash depend on it alone. */
    data class SelectVersion(val version: String) : ChangelogScreenAction
}
