/*
 * Enumerates three theme options, SYSTEM, DARK and LIGHT, with ordinals 0 to 2 in that order.
 */
package com.renbetia.core.presentation.common.designsystem;

public enum ThemeMode {
    SYSTEM,
    DARK,
    LIGHT;

    ThemeMode() {
    }
}
