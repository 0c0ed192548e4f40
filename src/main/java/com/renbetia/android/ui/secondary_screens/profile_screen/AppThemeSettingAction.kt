/*
 * Invoking this action turns classId into a theme: 0 gives SYSTEM, 1 gives DARK and any other
 * value gives LIGHT. It passes that theme to onThemeSelected and then calls onThemeChanged.
 */
package com.renbetia.android.ui.secondary_screens.profile_screen

import com.renbetia.android.ui.theme.ThemeMode

class AppThemeSettingAction(
    val onThemeSelected: (ThemeMode) -> Unit,
    val onThemeChanged: () -> Unit,
    val classId: Int
) : Function0<Unit> {
    override fun invoke(): Unit = onThemeSelected(
        when (classId) {
            system -> ThemeMode.SYSTEM
            dark -> ThemeMode.DARK
            else -> ThemeMode.LIGHT
        }
    ).also { onThemeChanged() }
}

internal const val system = 0
internal const val dark = 1
