/*
 * Carries optional notification settings, which decode to null when the key is absent.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SettingsDTO(
    val notifications: NotificationsSettingsDTO? = null,
)
