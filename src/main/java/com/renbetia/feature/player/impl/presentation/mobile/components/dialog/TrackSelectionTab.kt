package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.internal.ComposableLambda

import com.renbetia.feature.player.impl.presentation.common.model.DialogType

/**
 * The dialog calls content directly with the current composer and 0 as flags.
 */
public data class TrackSelectionTab(
    val dialogType: DialogType,
    val iconRes: Int,
    val title: String,
    val content: ComposableLambda,
)
