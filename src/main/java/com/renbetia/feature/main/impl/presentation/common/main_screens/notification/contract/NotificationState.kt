/*
 * Immutable snapshot of the notification screen: the loaded list or null, loading, refreshing and
 * initialized flags, and the last network error or null.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.domain.model.NotificationList

internal data class NotificationState(
    val notificationsList: NotificationList?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isInitialized: Boolean,
    val loadError: DataError.Network?
) : UIState
