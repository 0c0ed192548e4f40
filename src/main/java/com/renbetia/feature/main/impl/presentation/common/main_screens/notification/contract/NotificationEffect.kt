/*
 * One-off events of the notification screen; Logout is stateless and equal by type.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface NotificationEffect : UIEffect {
    data object Logout : NotificationEffect
}
