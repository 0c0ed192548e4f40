/*
 * Holds one app version entry from the server; meta may be null.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponseItemDTO (
    val id: Int,
    val version: String,
    val filename: String,
    val url: String,
    val meta: VersionCodeDTO?
)
