/*
 * Holds one app version entry with its file, url and VersionCode meta.
 */
package com.renbetia.feature.main.impl.domain.model

data class AppVersionResponseItem(
    val id: Int,
    val version: String,
    val filename: String,
    val url: String,
    val meta: VersionCode
)
