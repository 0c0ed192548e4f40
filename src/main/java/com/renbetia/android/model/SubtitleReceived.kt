/*
 * Plain holder of a subtitle's string id, name and language.
 */
package com.renbetia.android.model

data class SubtitleReceived(
    val id: String,
    val name: String,
    val language: String,
)
