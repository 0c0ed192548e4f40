package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/**
 *   Модель настроек получения уведомлений
 *
 *   {@param email} - получать на email
 *   {@param push} - получать пуш в приложении
 *   {@param telegram} - получать в бот телеграма
 *
 */
@Serializable
data class NotificationsSettingsDTO(
    val email: Boolean? = null,
    val push: Boolean? = null,
    val telegram: Boolean? = null
)
