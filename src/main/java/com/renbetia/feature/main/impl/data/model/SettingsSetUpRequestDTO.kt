/*
 * Request body for updating login, passwords and notification preferences, built with
 * kotlinx.serialization.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three notification flags have no defaults, so callers must always pass them.
 */
@Serializable
data class SettingsSetUpRequestDTO(
    val login: String = "",
    val password1: String = "",
    val password2: String = "",
    @SerialName("email_notifications") val emailNotifications: Boolean,
    @SerialName("push_notifications") val pushNotifications: Boolean,
    @SerialName("telegram_notifications") val telegramNotifications: Boolean
)
