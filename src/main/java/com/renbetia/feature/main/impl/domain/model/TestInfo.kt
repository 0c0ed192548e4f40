/*
 * Holds an asn number, blacklist and VPN flags, and net and org strings.
 */
package com.renbetia.feature.main.impl.domain.model

data class TestInfo(
    val asn: Int,
    val isBlacklisted: Boolean,
    val isVpn: Boolean,
    val net: String,
    val org: String,
)
