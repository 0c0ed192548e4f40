package com.renbetia.core.data.mappers

import com.renbetia.core.data.model.UserFavouriteDTO
import com.renbetia.core.domain.model.UserFavourite

/**
 * Maps the data-layer [UserFavouriteDTO] to the domain [UserFavourite], copying the four fields
 * one to one.
 */
fun UserFavouriteDTO.toDomain(): UserFavourite = UserFavourite(favKind, isFav, position, favId)
