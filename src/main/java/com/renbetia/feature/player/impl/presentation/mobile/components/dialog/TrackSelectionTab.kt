package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.Composable

import com.renbetia.feature.player.impl.presentation.common.model.DialogType

/**
 * One tab of the track selection dialog; the dialog shows the selected tab's content.
 */
public data class TrackSelectionTab(
    val dialogType: DialogType,
    val iconRes: Int,
    val title: String,
    val content: @Composable () -> Unit,
)
