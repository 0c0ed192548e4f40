/*
 * Serializable track entry with numeric id, label, language and src string.
 */
package com.renbetia.android.model

@kotlinx.serialization.Serializable
data class Track(
    val id: Int,
    val label: String,
    val language: String,
    val src: String,
)
