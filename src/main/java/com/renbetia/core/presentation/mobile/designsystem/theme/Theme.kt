/*
 * Chooses a Material 3 color scheme, dark or light, from a ThemeMode setting, and reads the system
 * night flag only in SYSTEM mode. It sets the status bar icon tint to match that choice and wraps
 * the content in MaterialTheme with the shared Typography. The same isDarkMode value drives both
 * the colors and the status bar, so the two cannot disagree.
 */
package com.renbetia.core.presentation.mobile.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.renbetia.core.presentation.common.designsystem.ThemeMode

/**
 * The scrim slot carries ratingDarkMode here and ratingLightMode in the light scheme, so the same
 * role gives each mode its own value.
 */
val DarkColorScheme = darkColorScheme(
    primary = deepCharcoal,
    onPrimary = pastelLavender,
    secondary = darkGray,
    onSecondary = lavenderMist,
    tertiary = charcoalGrayTransparent,
    onSurface = white,
    error = errorColorDark,
    scrim = ratingDarkMode
)

val LightColorScheme = lightColorScheme(
    primary = pastelLavender,
    onPrimary = deepCharcoal,
    secondary = lavenderMist,
    onSecondary = deepCharcoal,
    tertiary = pastelLavenderTransition,
    onSurface = black,
    error = errorColorLight,
    scrim = ratingLightMode
)

@Composable
fun SakhCastTheme(
    themeMode: ThemeMode,
    content: @Composable () -> Unit
) {
    val isDarkMode: Boolean = when (themeMode) {
        // uiMode packs type and night bits together, so the mask isolates the night bits before
        // they are compared with UI_MODE_NIGHT_YES.
        ThemeMode.SYSTEM -> (LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }

    val colorScheme = if (isDarkMode) DarkColorScheme else LightColorScheme

    val view = LocalView.current
    // Previews and the layout editor have no real window, so the status bar update is skipped
    // there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the tint follows each theme
        // switch; a value of true asks for dark icons suited to a light background.
        SideEffect {
            // When the view's context is not an Activity, no window is found and the effect does
            // nothing.
            val window = (view.context as? android.app.Activity)?.window ?: return@SideEffect
            WindowCompat
                .getInsetsController(window, view)
                .isAppearanceLightStatusBars = !isDarkMode
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
