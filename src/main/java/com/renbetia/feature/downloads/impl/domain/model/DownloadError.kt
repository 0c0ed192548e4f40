package com.renbetia.feature.downloads.impl.domain.model

import com.renbetia.core.domain.util.Error

/** Why a download was not queued. */
sealed interface DownloadError : Error {
    data object AlreadyDownloaded : DownloadError

    data object PreparationFailed : DownloadError
}
