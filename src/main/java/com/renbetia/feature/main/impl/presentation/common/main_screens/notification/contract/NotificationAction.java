/*
 * Marker type grouping the notification screen's actions under UIAction.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface NotificationAction extends UIAction {
}
