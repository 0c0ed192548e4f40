package com.renbetia.core.presentation.common.ui

import com.renbetia.android.R
import com.renbetia.core.domain.util.DataError

/** The user-facing text of an error: a network error by its kind, a server error as it came. */
fun DataError.asUiText(): UiText = when (this) {
    is DataError.Network -> kind.asUiText()
    is DataError.Server -> UiText.DynamicString(message)
}

fun DataError.Network.Kind.asUiText(): UiText.StringResource = UiText.StringResource(
    when (this) {
        DataError.Network.Kind.BAD_REQUEST -> R.string.error_bad_request
        DataError.Network.Kind.UNAUTHORIZED -> R.string.error_unauthorized
        DataError.Network.Kind.FORBIDDEN -> R.string.error_forbidden
        DataError.Network.Kind.NOT_FOUND -> R.string.error_not_found
        DataError.Network.Kind.CONFLICT -> R.string.error_conflict
        DataError.Network.Kind.REQUEST_TIMEOUT, DataError.Network.Kind.TIMEOUT -> R.string.error_timeout
        DataError.Network.Kind.TOO_MANY_REQUESTS -> R.string.error_too_many_requests
        DataError.Network.Kind.NO_INTERNET -> R.string.error_no_internet
        DataError.Network.Kind.PAYLOAD_TOO_LARGE -> R.string.error_payload_too_large
        DataError.Network.Kind.SERVER_ERROR -> R.string.error_server
        DataError.Network.Kind.SERIALIZATION -> R.string.error_serialization
        DataError.Network.Kind.HOST_UNRESOLVABLE -> R.string.error_host_unresolvable
        DataError.Network.Kind.CONNECT_TIMEOUT -> R.string.error_connect_timeout
        DataError.Network.Kind.CONNECTION_FAILED -> R.string.error_connection_failed
        DataError.Network.Kind.TLS_ERROR -> R.string.error_tls
        DataError.Network.Kind.NEW_FINGERPRINT_FOUND -> R.string.error_new_fingerprint
        DataError.Network.Kind.UNKNOWN -> R.string.error_unknown
    },
)
