package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Context of a notification: what happened and to which episode. */
@Serializable
data class SummaryDTO(
    val action: String? = null,
    @SerialName("data") val notificationData: NotificationDataDTO = NotificationDataDTO(),
)
