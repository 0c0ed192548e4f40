/*
 * Keeps initialState and changedState, both null by default. hasChanges is stored on its own
 * rather than worked out from them, so it stays as set until a copy() changes it.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

import com.renbetia.feature.main.impl.domain.model.NotificationsSettings

internal data class NotificationSettingsState(
    val isInitialized: Boolean = false,
    val notificationList: List<Any> = emptyList(),
    val initialState: NotificationsSettings? = null,
    val changedState: NotificationsSettings? = null,
    val hasChanges: Boolean = false,
)
