/*
 * Converts a favourite DTO to the domain model by copying kind, favourite flag, position and id in
 * constructor order.
 */
package com.renbetia.core.data.mappers;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.renbetia.core.data.model.UserFavouriteDTO;
import com.renbetia.core.domain.model.UserFavourite;

/**
 * Maps the data-layer [UserFavouriteDTO] to the domain [UserFavourite].
 */
public abstract class ToUserFavouriteKt {

    public static ImageVector _downloadDone;

    public static final UserFavourite toDomain(UserFavouriteDTO dto) {
        return new UserFavourite(dto.favKind, dto.isFav, dto.position, dto.favId);
    }

}
