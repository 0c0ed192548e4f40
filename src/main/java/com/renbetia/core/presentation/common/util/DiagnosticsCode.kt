package com.renbetia.core.presentation.common.util

import com.renbetia.core.domain.util.DataError

/**
 * The short code the error screens show for a network error with diagnostics, else null.
 */
fun getDiagnosticsCode(error: DataError?): String? = (error as? DataError.Network)?.diagnostics?.code
