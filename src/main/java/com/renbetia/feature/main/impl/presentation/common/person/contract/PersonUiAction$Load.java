package com.renbetia.feature.main.impl.presentation.common.person.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

/**
 * Stateless action. INSTANCE is the shared value, though any instance compares equal.
 */
public final class PersonUiAction$Load implements UIAction {
    public static final PersonUiAction$Load INSTANCE = new PersonUiAction$Load();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof PersonUiAction$Load;
    }

    @Override
    public int hashCode() {
        // Fixed hash, so every instance hashes alike, consistent with equals.
        return 1173868638;
    }

    @Override
    public String toString() {
        return "Load";
    }
}
