/*
 * Serializable browser details; deviceType uses serial key device_type, others their own names.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Browser(
    @SerialName("device_type")
    val deviceType: String,
    val name: String,
    val platform: String,
    val ver: String
)
