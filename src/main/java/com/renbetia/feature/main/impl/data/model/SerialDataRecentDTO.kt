/*
 * Holds one show entry decoded from JSON, with the user's last episode and season; missing covers,
 * backdrops or season decode as null.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, name, tvshow and user_last_ep have no defaults, so decoding fails when any of these keys is
 * absent.
 */
@Serializable
data class SerialDataRecentDTO(
    val id: Int,
    val name: String,
    @SerialName("tvshow")
    val alphaId: String,
    val covers: CoverDTO? = null,
    val backdrops: CoverDTO? = null,
    @SerialName("user_last_ep")
    val userLastEp: String,
    @SerialName("user_last_season")
    val userLastSeason: String? = null
)
