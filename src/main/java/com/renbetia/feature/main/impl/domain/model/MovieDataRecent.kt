/*
 * Holds a reduced subset of Movie's fields; here userFavourite may be null, unlike in Movie.
 */
package com.renbetia.feature.main.impl.domain.model

import com.renbetia.core.domain.model.Cover
import com.renbetia.core.domain.model.UserFavourite

data class MovieDataRecent(
    val id: Int,
    val alphaId: String,
    val covers: Cover?,
    val backdrop: Cover?,
    val ruTitle: String,
    val userFavourite: UserFavourite?,
)
