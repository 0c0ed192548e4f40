/*
 * Release group record; decoding fails without "name", while runame and ad fall back to defaults.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DlReleaseGroupDTO(
    val name: String,
    val runame: String? = null,
    val ad: Boolean = false,
)
