/*
 * Describes an offered update by its version name, download URL and file name.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract

internal data class AvailableUpdate(
    val versionName: String,
    val url: String,
    val fileName: String,
)
