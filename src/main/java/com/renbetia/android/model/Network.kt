/*
 * Serializable record pairing an integer id with a name string.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Network(
    val id: Int,
    val name: String
)
