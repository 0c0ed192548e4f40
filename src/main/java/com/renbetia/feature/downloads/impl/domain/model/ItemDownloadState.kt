package com.renbetia.feature.downloads.impl.domain.model

/**
 * Download state of one item: Queued, Downloading, Paused, Completed or Failed.
 */
sealed interface ItemDownloadState {
    data object Queued : ItemDownloadState

    /**
     * Progress state. Values are equal only when both percent and byte count match, so each
     * progress step gives a distinct state.
     */
    data class Downloading(val percent: Int, val downloadedBytes: Long) : ItemDownloadState

    data object Paused : ItemDownloadState

    data object Completed : ItemDownloadState

    data object Failed : ItemDownloadState
}
