package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

/**
 * Only showUpToDateDialog has a default. Every other field must be passed on construction, so
 * changing one field usually goes through copy().
 */
internal data class DownloadState(
    val isDownloading: Boolean,
    val isCompleted: Boolean,
    val progress: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val filePath: String,
    val fileName: String,
    val error: String?,
    val showDialog: Boolean,
    val showUnknownSourcesDialog: Boolean,
    val showUpToDateDialog: Boolean = false,
    val currentVersionName: String,
)
