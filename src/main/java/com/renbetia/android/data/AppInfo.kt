/*
 * Builds a user-agent string from the app's package info and device build fields, computed once on
 * first read; capitalize title-cases the leading letter.
 */
package com.renbetia.android.data

import android.content.Context
import android.os.Build
import kotlin.text.titlecase

class AppInfo(val context: Context) {

    val userAgent by lazy {

        // Any exception here, such as a label that isn't a String, yields the fixed fallback.
        try {

            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)


            val appName = capitalize(context.packageManager.getApplicationLabel(packageInfo.applicationInfo) as String)



            "$appName/${packageInfo.versionName} (${context.packageName})/${packageInfo.versionCode} (${capitalize(Build.MANUFACTURER)}; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

        } catch(e: Exception) {

            "StreamApp"
        }
    }

    companion object {

        @JvmStatic
        fun capitalize(s: String): String {
            if (s.isEmpty()) {
                return s
            }
            val first = s[0]
            // For example, "samsung" becomes "Samsung"; a non-lowercase first character is kept.
            return (if (Character.isLowerCase(first)) {
                first.titlecase()
            } else {
                first.toString()
            }) + s.substring(1)
        }
    }
}
