package com.renbetia.core.data.network.diagnostics

/** The non-fatal that Crashlytics records for a network failure (see [NetworkFailureReporter.nonFatal]). */
class NetworkFailure(message: String, cause: Throwable?) : Exception(message, cause)
