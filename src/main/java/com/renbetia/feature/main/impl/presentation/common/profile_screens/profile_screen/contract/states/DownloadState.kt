package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

/**
 * Every field has a default (nothing downloading, no dialog), so changing one field usually goes
 * through copy().
 */
internal data class DownloadState(
    val isDownloading: Boolean = false,
    val isCompleted: Boolean = false,
    val progress: Int = 0,
    val downloadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val filePath: String = "",
    val fileName: String = "",
    val error: String? = null,
    val showDialog: Boolean = false,
    val showUnknownSourcesDialog: Boolean = false,
    val showUpToDateDialog: Boolean = false,
    val currentVersionName: String = "",
)
