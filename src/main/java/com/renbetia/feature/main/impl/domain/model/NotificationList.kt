/*
 * Wraps a list of notifications, which may be empty, as one value.
 */
package com.renbetia.feature.main.impl.domain.model

data class NotificationList(
    val items: List<Notification>
)
