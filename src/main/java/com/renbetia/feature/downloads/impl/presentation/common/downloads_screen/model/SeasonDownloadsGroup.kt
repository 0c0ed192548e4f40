/*
 * One season's downloaded episodes within a series, with its id, number label and rgName.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model

import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem

data class SeasonDownloadsGroup(
    val seasonId: Int,
    val seasonNumber: String,
    val rgName: String,
    val episodes: List<DownloadedItem>,
)
