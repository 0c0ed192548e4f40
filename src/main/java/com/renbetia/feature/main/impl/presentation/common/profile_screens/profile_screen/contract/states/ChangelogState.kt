package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

/**
 * selectedVersion may be null. Equality of changelog depends on the equals of its untyped
 * elements.
 */
internal data class ChangelogState(
    val changelog: List<Any>,
    val selectedVersion: String?,
    val isChangelogOpen: Boolean,
    val isLoading: Boolean,
    val currentVersion: String,
)
