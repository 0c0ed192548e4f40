package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

import androidx.room.RoomConnectionManager

/**
 * Both maps are star-projected, so callers must cast their keys and values.
 */
data class VoicesState(
    val voicesMap: Map<*, *>,
    val filteredVoicesMap: Map<*, *>,
    val isNotify: Boolean,
    val isSendRequestButtonEnabled: Boolean,
    val textFieldState: RoomConnectionManager,
    val isBottomSheetOpened: Boolean,
    val isSubscribeToAllVoices: Boolean
)
