package com.renbetia.core.domain.model

/** The installed build: its type and version code, which the update check compares with the server's. */
class AppVersion(val appType: AppType, private val versionCode: Int) {
    fun getVersionCode(): Int = versionCode
}
