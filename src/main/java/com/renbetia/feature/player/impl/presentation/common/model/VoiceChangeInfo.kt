/*
 * Pairs the previous and current rg names of one voice change.
 */
package com.renbetia.feature.player.impl.presentation.common.model

data class VoiceChangeInfo(val previousRgName: String, val currentRgName: String)
