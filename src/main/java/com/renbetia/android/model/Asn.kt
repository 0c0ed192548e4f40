/*
 * Serializable ASN record; snake_case JSON keys is_blacklisted and is_vpn map to camelCase Boolean
 * flags.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Asn(
	val asn: Int,
	@SerialName(value = "is_blacklisted")
	val isBlacklisted: Boolean,
	@SerialName(value = "is_vpn")
	val isVpn: Boolean,
	val net: String,
	val org: String
)
