package com.renbetia.core.presentation.common.ui

import com.renbetia.android.R
import com.renbetia.core.domain.util.DataError

/**
 * The message the screens show for a network error kind.
 */
fun DataError.Network.Kind.asUiText(): UiText = UiText.StringResource(
    when (this) {
        DataError.Network.Kind.NO_INTERNET -> R.string.error_no_internet
        DataError.Network.Kind.HOST_UNRESOLVABLE,
        DataError.Network.Kind.CONNECT_TIMEOUT,
        DataError.Network.Kind.CONNECTION_FAILED -> R.string.error_server_unreachable
        DataError.Network.Kind.TIMEOUT,
        DataError.Network.Kind.REQUEST_TIMEOUT -> R.string.error_timeout
        DataError.Network.Kind.TLS_ERROR -> R.string.error_tls
        DataError.Network.Kind.SERIALIZATION -> R.string.error_serialization
        DataError.Network.Kind.SERVER_ERROR -> R.string.error_server
        DataError.Network.Kind.UNAUTHORIZED -> R.string.error_unauthorized
        DataError.Network.Kind.TOO_MANY_REQUESTS -> R.string.auth_too_many_attempts_fixed
        DataError.Network.Kind.NOT_FOUND -> R.string.error_not_found
        else -> R.string.error_unknown
    }
)
