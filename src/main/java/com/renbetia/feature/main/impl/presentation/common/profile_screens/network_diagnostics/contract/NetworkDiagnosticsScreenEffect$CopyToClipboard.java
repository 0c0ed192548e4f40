/*
 * Screen effect carrying text to put on the clipboard; equality and hash depend only on that text,
 * so two effects with the same text are equal.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public final class NetworkDiagnosticsScreenEffect$CopyToClipboard implements UIEffect {
    public final String text;

    public NetworkDiagnosticsScreenEffect$CopyToClipboard(String text) {
        this.text = text;
    }

    /**
     * A null text on this instance throws here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof NetworkDiagnosticsScreenEffect$CopyToClipboard && text.equals(((NetworkDiagnosticsScreenEffect$CopyToClipboard) obj).text);
    }

    public final int hashCode() {
        return text.hashCode();
    }

    public final String toString() {
        return "CopyToClipboard(text=" + text + ")";
    }
}
