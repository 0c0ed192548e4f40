/*
 * Serializable holder for viewed, amount, perc and variant values; every field is required.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Progress(
    val viewed: Int,
    val amount: Int,
    val perc: Int,
    val variant: String
)
