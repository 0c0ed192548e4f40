/*
 * Describes one audio track option: MIME type, support and channel count.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

data class AudioVariant(
    val mimeType: String?,
    val isSupported: Boolean,
    val channelCount: Int,
)
