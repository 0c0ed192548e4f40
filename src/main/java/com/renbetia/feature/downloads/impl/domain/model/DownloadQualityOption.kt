/*
 * Holds one download quality choice, with an optional height, size and direct URL.
 */
package com.renbetia.feature.downloads.impl.domain.model

data class DownloadQualityOption(
    val label: String,
    val height: Int?,
    val sizeBytes: Long?,
    val url: String? = null
) {
    companion object {
        /**
         * Auto sets no height, size or URL.
         */
        val Auto = DownloadQualityOption("Авто", null, null)
    }
}
