/*
 * Forwards log messages, exceptions and string custom keys to one Crashlytics instance, so the
 * repository code reports failures through a single object.
 */
package com.renbetia.android.data.firebase_messaging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashReporter(
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    fun logError(message: String) {
        firebaseCrashlytics.log(message)
    }

    fun recordException(e: Exception) {
        firebaseCrashlytics.recordException(e)
    }

    fun setCustomKey(key: String, value: String) {
        firebaseCrashlytics.setCustomKey(key, value)
    }
}
