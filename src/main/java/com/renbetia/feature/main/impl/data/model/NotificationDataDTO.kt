package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *   Модель уведомления
 *
 *   {@param serialId} - id фильма/сериала
 *   {@param seriesAlphaId} - alpha_id сериала
 *   {@param serialName} - название сериала
 *   {@param seasonIndex} - индекс сезона
 *   {@param episodeIndex} - индекс эпизода
 *   {@param mediaId} - id медиа
 *
 */
@Serializable
data class NotificationDataDTO(
    @SerialName("serial_id")
    val serialId: Int? = null,

    @SerialName("serial_tvshow")
    val seriesAlphaId: String? = null,

    @SerialName("serial_name")
    val serialName: String? = null,

    @SerialName("season_index")
    val seasonIndex: String? = null,

    @SerialName("episode_index")
    val episodeIndex: String? = null,

    @SerialName("media_id")
    val mediaId: Int? = null,

    @SerialName("rg")
    val rg: String? = null
)
