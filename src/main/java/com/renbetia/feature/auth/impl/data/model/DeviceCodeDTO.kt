/*
 * JSON pair of a code and its token, both required strings.
 */
package com.renbetia.feature.auth.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCodeDTO(
    val code: String,
    val token: String,
)
