package com.renbetia.core.domain.util;

/** Connection state, encoded as a single digit. */
public enum NetworkState {
    NONE('0'),

    NOT_VALIDATED('1'),
    VALIDATED('2'),

    // not yet determined
    UNKNOWN('9');

    /**
     * This is a single character per state. UNKNOWN uses '9', apart from the sequence 0 to 2.
     */
    public final char digit;

    NetworkState(char digit) {
        this.digit = digit;
    }

}
