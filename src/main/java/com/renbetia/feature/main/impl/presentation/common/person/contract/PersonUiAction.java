package com.renbetia.feature.main.impl.presentation.common.person.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

/** What the person screen asks of its view model. */
public interface PersonUiAction extends UIAction {

    /**
     * Stateless action. INSTANCE is the shared value, though any instance compares equal.
     */
    final class Load implements PersonUiAction {
        public static final Load INSTANCE = new Load();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            return obj instanceof Load;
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
}
