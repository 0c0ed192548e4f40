package com.renbetia.core.data.network.diagnostics

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.NetworkDiagnostics

/**
 * Turns network failures into Crashlytics non-fatals: de-dup keys, a synthetic stack frame
 * carrying the cause code, and per-failure custom keys.
 */
class NetworkFailureReporter {
    val clock: () -> Long = System::currentTimeMillis

    /** Last report time per de-dup key. */
    val lastReportedAt = HashMap<String, Long>()
    val lock = Any()

    internal companion object {
        @JvmField
        val shared = NetworkFailureReporter()

        /** User-state 4xx responses. */
        @JvmField
        val IGNORED_HTTP_STATUSES = setOf(400, 401, 403, 404, 409, 413)

        /** Custom keys set by [setKeys], in order. */
        val CUSTOM_KEY_NAMES: List<String> = listOf(
            "net_code", "net_kind", "net_cause", "net_server", "net_state", "net_host", "net_path",
            "net_method", "net_http_status", "net_ip", "net_dns", "net_exception", "net_message",
            "net_transport", "net_elapsed_ms",
        )

        /**
         * De-dup key = contract code, plus the exception class and its top stack frame when
         * there is an exception.
         */
        @JvmStatic
        fun dedupKey(diagnostics: NetworkDiagnostics, throwable: Throwable?): String =
            if (throwable == null) {
                // Without an exception, all failures with the same code share one key.
                diagnostics.code
            } else {
                // An empty stack trace gives a null frame, which appears as "null" in the key.
                val frame = throwable.stackTrace.firstOrNull()
                "${diagnostics.code} ${throwable.javaClass.name} $frame"
            }

        /**
         * Wraps [underlying] in a [NetworkFailure] topped by a synthetic frame whose method name
         * and line number carry the cause code.
         */
        @JvmStatic
        fun nonFatal(diagnostics: NetworkDiagnostics, underlying: Throwable?): NetworkFailure {
            val cause = diagnostics.cause
            val failure = NetworkFailure("Network failure ${diagnostics.code}", underlying)
            failure.stackTrace = arrayOf(
                StackTraceElement(
                    "com.renbetia.core.data.network.diagnostics.NetworkFailure",
                    "cause$cause",
                    "NetworkFailure.kt",
                    cause,
                ),
            ) + failure.stackTrace
            return failure
        }

        // Every key is written on every call, so values left by an earlier failure are always
        // overwritten.
        @JvmStatic
        fun setKeys(crashReporter: FirebaseCrashReporter, kind: DataError.Network.Kind, diagnostics: NetworkDiagnostics) {
            crashReporter.setCustomKey("net_code", diagnostics.code)
            crashReporter.setCustomKey("net_kind", kind.name)
            crashReporter.setCustomKey("net_cause", diagnostics.cause.toString())
            crashReporter.setCustomKey("net_server", diagnostics.server.name)
            crashReporter.setCustomKey("net_state", diagnostics.networkState.name)
            crashReporter.setCustomKey("net_host", diagnostics.host)
            crashReporter.setCustomKey("net_path", diagnostics.path)
            crashReporter.setCustomKey("net_method", diagnostics.method)
            // Absent values are written as "-", so keys left over from a previous report never
            // survive.
            crashReporter.setCustomKey("net_http_status", diagnostics.httpStatus?.toString() ?: "-")
            crashReporter.setCustomKey("net_ip", diagnostics.attemptedIp ?: "-")
            // An empty DNS list also becomes "-".
            crashReporter.setCustomKey("net_dns", diagnostics.dnsAddresses.joinToString(", ").ifEmpty { "-" })
            crashReporter.setCustomKey("net_exception", diagnostics.exceptionChain ?: "-")
            crashReporter.setCustomKey("net_message", diagnostics.message ?: "-")
            crashReporter.setCustomKey("net_transport", diagnostics.transport ?: "-")
            crashReporter.setCustomKey("net_elapsed_ms", diagnostics.elapsedMs.toString())
        }
    }
}
