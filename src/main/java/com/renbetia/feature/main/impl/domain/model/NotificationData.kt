package com.renbetia.feature.main.impl.domain.model

/** The episode a notification is about; any part may be missing. */
data class NotificationData(
    val serialId: Int?,
    val seriesAlphaId: String?,
    val serialName: String?,
    val seasonIndex: String?,
    val episodeIndex: String?,
    val mediaId: Int?,
    val rg: String?,
)
