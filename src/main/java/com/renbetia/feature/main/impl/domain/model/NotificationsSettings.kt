package com.renbetia.feature.main.impl.domain.model

/** Each channel may be unknown (null). */
data class NotificationsSettings(
    val email: Boolean?,
    val push: Boolean?,
    val telegram: Boolean?,
)
