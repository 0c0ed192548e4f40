package com.renbetia.core.domain.util;

/** Server tag, encoded as a single digit. */
public enum ServerTag {
    OTHER('0'),
    SELECTED('1'),
    LISTED('2'),
    FALLBACK('3'),
    ;

    /**
     * This is a single character per tag. The four tags use '0' to '3' in declaration order.
     */
    public final char digit;

    ServerTag(char digit) {
        this.digit = digit;
    }

}
