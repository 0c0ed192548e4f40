/*
 * Builds snackbar messages from data errors. Only network errors with diagnostics get a copyable
 * text: code, request line, optional IP, failure summary and a timestamp in the given zone, one
 * per line.
 */
package com.renbetia.core.presentation.common.ui

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.NetworkDiagnostics
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

data class SnackbarMessage(
    val text: UiText,
    val copyPayload: String?
)

/**
 * Locale.US keeps the digits ASCII, and xxx prints the offset as +02:00.
 */
private val payloadTimeFormatter = DateTimeFormatter.ofPattern(
    "yyyy-MM-dd HH:mm:ss xxx",
    Locale.US
)

fun NetworkDiagnostics.copyPayload(zoneId: ZoneId): String =
    buildList {
        add(code)
        add(requestLine())
        attemptedIp?.let { add("IP $it") }
        add(failureSummary())
        add(payloadTimeFormatter.format(Instant.ofEpochMilli(timestamp).atZone(zoneId)))
    }.joinToString(separator = "\n")

fun DataError.asSnackbarMessage(zoneId: ZoneId = ZoneId.systemDefault()): SnackbarMessage =
    SnackbarMessage(
        text = asUiText(),
        copyPayload = (this as? DataError.Network)?.diagnostics?.copyPayload(zoneId)
    )
