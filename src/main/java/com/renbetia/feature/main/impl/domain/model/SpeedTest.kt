/*
 * Immutable result holding test info plus ip, location and url, none of them nullable.
 */
package com.renbetia.feature.main.impl.domain.model

data class SpeedTest(
    val info: TestInfo,
    val ip: String,
    val location: String,
    val url: String
)
