/*
 * Holds one nullable notifications entry, so callers must handle settings that carry none.
 */
package com.renbetia.feature.main.impl.domain.model

data class Settings(
    val notifications: NotificationsSettings?
)
