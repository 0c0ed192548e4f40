/*
 * Pairs a nullable action string with its notification data.
 */
package com.renbetia.feature.main.impl.domain.model

data class Summary(
    val action: String?,
    val notificationData: NotificationData,
)
