package com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

/** One-shot effects of the network diagnostics screen. */
sealed interface NetworkDiagnosticsScreenEffect : UIEffect {
    /** Carries the text to copy. Equality and hash use only that text. */
    data class CopyToClipboard(val text: String) : NetworkDiagnosticsScreenEffect
}
