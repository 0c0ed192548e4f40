/*
 * Immutable value that pairs an open flag with a list of errors, and compares and hashes on both
 * fields.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states;

import java.util.List;

public final class NetworkDiagnosticsState {
    public final boolean isOpen;
    public final List errors;

    public NetworkDiagnosticsState(List errors, boolean isOpen) {
        this.isOpen = isOpen;
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkDiagnosticsState) {
                NetworkDiagnosticsState state = (NetworkDiagnosticsState) other;
                // errors is dereferenced here, so it must be non-null whenever this instance is
                // compared with a different object.
                if (isOpen == state.isOpen && errors.equals(state.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Open with an empty list: Boolean.hashCode(true) is 1231, times 31 gives 38161, plus the
        // empty list's hash of 1 gives 38162.
        int result = Boolean.hashCode(isOpen) * 31;
        return errors.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "NetworkDiagnosticsState(isOpen=" + isOpen + ", errors=" + errors + ")";
    }
}
