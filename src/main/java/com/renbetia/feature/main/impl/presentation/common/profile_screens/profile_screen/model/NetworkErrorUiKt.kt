/*
 * Converts logged network error entries into display models, in the reverse of the log's order.
 * Each entry's diagnostics are flattened into strings, and the one zone argument sets both the
 * shown HH:mm:ss time and the copy text.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model

import com.renbetia.core.presentation.common.ui.asUiText

import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.core.presentation.common.ui.copyPayload

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Shared across calls; DateTimeFormatter is immutable, so reuse across threads is fine.
 */
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

/** Maps the log entries to UI models in reverse order. */
fun List<NetworkErrorLog.Entry>.toNetworkErrorsUi(zone: ZoneId = ZoneId.systemDefault()): List<NetworkErrorUi> {
    // asReversed is a reversed view, not a copy; map then builds the new list, and an empty log
    // gives an empty list.
    return asReversed().map { entry ->
        val d = entry.diagnostics
        // An empty DNS address list becomes null rather than an empty string; a two-element list
        // [a, b] becomes "a, b".
        NetworkErrorUi(
            time = timeFormatter.format(Instant.ofEpochMilli(d.timestamp).atZone(zone)),
            code = d.code,
            kindText = entry.kind.asUiText(),
            request = d.requestLine(),
            elapsedMs = d.elapsedMs,
            transport = d.transport,
            attemptedIp = d.attemptedIp,
            dnsAddresses = d.dnsAddresses.takeIf { it.isNotEmpty() }
                ?.joinToString(", "),
            failure = d.failureSummary(),
            copyText = d.copyPayload(zone)
        )
    }
}
