/*
 * Holds one session record decoded from JSON by kotlinx.serialization; asn, browser and city
 * accept null, while every other field needs a value.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val asn: Asn?,
    val browser: Browser?,
    val current: Boolean,
    val city: String?,
    val country: String,
    @SerialName("datetime_iso8601") val datetimeIso8601: String,
    val id: String,
    val ip: String,
    val time: String,
    val ua: String,
)
