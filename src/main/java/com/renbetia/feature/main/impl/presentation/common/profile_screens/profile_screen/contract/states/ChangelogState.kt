/*
 * Changelog section state, where every field except currentVersion has a default, so a new
 * instance needs only that string.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

internal data class ChangelogState(
    val changelog: List<Any> = emptyList(),
    val selectedVersion: String? = null,
    val isChangelogOpen: Boolean = false,
    val isLoading: Boolean = false,
    val currentVersion: String,
)
