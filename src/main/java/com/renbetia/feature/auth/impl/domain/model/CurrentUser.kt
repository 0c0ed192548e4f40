/*
 * Immutable user profile record, embedded in LoginResponse and held nullable by UserDataState;
 * equality compares all eleven fields.
 */
package com.renbetia.feature.auth.impl.domain.model

data class CurrentUser(
    val id: Int,
    val access: Boolean,
    val avatar: String,
    val email: String,
    val login: String,
    val notifies: Int,
    val pro: Boolean,
    val vpn: Boolean,
    val proDays: Int,
    val proExpire: String,
    val clientFingerprint: String
)
