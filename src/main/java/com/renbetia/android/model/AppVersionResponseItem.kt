/*
 * Serializable app version entry; date, version and url stay plain strings.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponseItem(
	val id: Int,
	val vendor: String,
	val date: String,
	val version: String,
	val filename: String,
	val url: String
)
