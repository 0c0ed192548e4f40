/*
 * Holds one recently watched movie decoded with kotlinx.serialization: @SerialName maps the JSON
 * keys id_alpha, ru_title and user, while covers, backdrops and user may be absent and then
 * default to null.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import com.renbetia.core.data.model.UserFavouriteDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieDataRecentDTO(
    val id: Int,
    @SerialName("id_alpha")
    val alphaId: String,
    val covers: CoverDTO? = null,
    val backdrops: CoverDTO? = null,
    @SerialName("ru_title")
    val ruTitle: String,
    @SerialName("user")
    val userFavourite: UserFavouriteDTO? = null,
)
