/*
 * Describes what the user asked to remove from downloads: a single downloaded item, one season by
 * id, or a whole series.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen

import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem

sealed interface RemoveRequest {
    data class Item(val item: DownloadedItem) : RemoveRequest
    data class Season(val seasonId: Int, val seasonNumber: String, val rgName: String) : RemoveRequest
    data class Series(val seriesAlphaId: String, val seriesTitle: String) : RemoveRequest
}
