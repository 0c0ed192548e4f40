/*
 * Serializable record holding an id and src string, plus the ql, h and w fields.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class File(
    val h: Int,
    val id: Int,
    val ql: String,
    val src: String,
    val w: Int
)
