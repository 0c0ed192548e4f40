/*
 * Pairs an action with a NotificationData payload serialized under key data.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class Summary(
    val action: String,
    @SerialName(value = "data") val notificationData: NotificationData
)
