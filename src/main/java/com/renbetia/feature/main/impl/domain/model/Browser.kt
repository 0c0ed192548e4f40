/*
 * Groups four strings describing a browser: deviceType, name, platform, ver.
 */
package com.renbetia.feature.main.impl.domain.model

data class Browser(
    val deviceType: String,
    val name: String,
    val platform: String,
    val ver: String
)
