package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model

import com.renbetia.core.presentation.common.ui.UiText

/** A logged network error prepared for display. */
data class NetworkErrorUi(
    /** Time of the error, formatted as HH:mm:ss. */
    val time: String,
    val code: String,
    /** Readable error category. */
    val kindText: UiText.StringResource,
    val request: String,
    val elapsedMs: Long,
    val transport: String?,
    val attemptedIp: String?,
    /** Addresses DNS returned, comma-separated; null when nothing was resolved. */
    val dnsAddresses: String?,
    /** Summary of the failure. */
    val failure: String,
    /** Text offered for copying. */
    val copyText: String,
)
