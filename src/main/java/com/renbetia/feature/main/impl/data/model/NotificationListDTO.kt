package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/**
 *   DTO списка уведомлений
 *
 *   {@param items} - список
 *
 */
@Serializable
data class NotificationListDTO(
    val items: List<NotificationDTO>
)
