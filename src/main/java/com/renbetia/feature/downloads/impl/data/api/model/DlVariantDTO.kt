/*
 * Serializable pair of optional type and url strings, each null when absent.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DlVariantDTO(
    val type: String? = null,
    val url: String? = null,
)
