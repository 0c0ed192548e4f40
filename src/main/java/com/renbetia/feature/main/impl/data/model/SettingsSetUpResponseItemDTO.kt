/*
 * Decodes one response item; msg and result are both required non-null strings.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SettingsSetUpResponseItemDTO(
    val msg: String,
    val result: String
)
