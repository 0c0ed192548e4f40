package com.renbetia.core.presentation.common.util

import com.renbetia.core.data.firebase.FirebaseCrashReporter

/** The crash reporter for code outside the DI graph (navigation breadcrumbs); set by the Application. */
object CrashReporter {
    @Volatile
    var reporter: FirebaseCrashReporter? = null
}
