/*
 * Version section state, where only currentVersionName must be given and isUpdateAvailable
 * defaults to null rather than false.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

internal data class AppVersionState(
    val currentVersionName: String,
    val versionList: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isExpanded: Boolean = true,
    val isUpdateAvailable: Boolean? = null,
)
