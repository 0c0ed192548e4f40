/*
 * Splits data-layer failures into two cases: a network failure, which carries a kind and
 * diagnostics that may be null, and a server failure, which carries a message. Callers can branch
 * on the kind's isTransient flag, which is true for eight of the twenty-one kinds.
 */
package com.renbetia.core.domain.util

sealed interface DataError : Error {

    data class Network(val kind: Kind, val diagnostics: NetworkDiagnostics?) : DataError {

        enum class Kind {
            BAD_REQUEST,
            UNAUTHORIZED,
            FORBIDDEN,
            NOT_FOUND,
            CONFLICT,
            REQUEST_TIMEOUT,
            TOO_MANY_REQUESTS,
            NO_INTERNET,
            PAYLOAD_TOO_LARGE,
            SERVER_ERROR,
            SERIALIZATION,
            HOST_UNRESOLVABLE,
            TIMEOUT,
            CONNECT_TIMEOUT,
            CONNECTION_FAILED,
            TLS_ERROR,
            NEW_FINGERPRINT_FOUND,
            EMPTY_FIELDS,
            WRONG_CREDENTIALS,
            ALREADY_LOGGED_IN,
            UNKNOWN;

            /**
             * Any kind not listed here falls to else and is non-transient, so TIMEOUT gives true
             * and SERVER_ERROR gives false; a new kind stays false until it is added here.
             */
            val isTransient: Boolean
                get() = when (this) {
                    NO_INTERNET,
                    SERIALIZATION,
                    HOST_UNRESOLVABLE,
                    TIMEOUT,
                    CONNECT_TIMEOUT,
                    CONNECTION_FAILED,
                    TLS_ERROR,
                    UNKNOWN -> true
                    else -> false
                }
        }
    }

    data class Server(val message: String) : DataError
}
