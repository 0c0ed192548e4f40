package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

import com.renbetia.feature.main.impl.domain.model.NotificationsSettings

/**
 * hasChanges is a stored field rather than computed from initialState and changedState, so it must
 * be updated alongside them.
 */
internal data class NotificationSettingsState(
    val isInitialized: Boolean,
    val notificationList: List<Any>,
    val initialState: NotificationsSettings?,
    val changedState: NotificationsSettings?,
    val hasChanges: Boolean,
)
