package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

import androidx.compose.foundation.text.input.TextFieldState

/**
 * Both maps go from a voice's name to whether it is chosen; the filtered one holds the voices the
 * search text matches.
 */
data class VoicesState(
    val voicesMap: Map<String, Boolean>,
    val filteredVoicesMap: Map<String, Boolean>,
    val isNotify: Boolean,
    val isSendRequestButtonEnabled: Boolean,
    val textFieldState: TextFieldState,
    val isBottomSheetOpened: Boolean,
    val isSubscribeToAllVoices: Boolean
)
