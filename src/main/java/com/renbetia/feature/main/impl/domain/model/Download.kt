/*
 * Describes one download entry, whose size text and raw Long size may be null.
 */
package com.renbetia.feature.main.impl.domain.model

data class Download(
    val h: Int,
    val ql: String,
    val src: String,
    val size: String?,
    val sizeRaw: Long?
)
