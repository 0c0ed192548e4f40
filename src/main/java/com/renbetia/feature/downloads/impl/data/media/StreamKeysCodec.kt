package com.renbetia.feature.downloads.impl.data.media

import androidx.media3.common.StreamKey

/**
 * The stream keys of a download as `downloaded_content.streamKeys` keeps them: each key as
 * "period.group.stream" (StreamKey(0, 2, 1) is "0.2.1"), joined by commas.
 */
object StreamKeysCodec {
    fun encode(keys: List<StreamKey>): String =
        keys.joinToString(",") { "${it.periodIndex}.${it.groupIndex}.${it.streamIndex}" }

    fun decode(value: String): ArrayList<StreamKey> =
        value.split(',').filter { it.isNotBlank() }.mapTo(ArrayList()) { key ->
            val (period, group, stream) = key.trim().split('.').map(String::toInt)
            StreamKey(period, group, stream)
        }
}
