/*
 * Fixed ARGB colors for the mobile theme: dark and light pairs for surfaces, errors and ratings.
 * The two Transparent/Transition values use alpha 0x99, which is 153 of 255, about 60 percent
 * opacity.
 */
package com.renbetia.core.presentation.mobile.designsystem.theme

import androidx.compose.ui.graphics.Color

val deepCharcoal = Color(0xFF1C1B22)
val pastelLavender = Color(0xFFE8E2F7)
val darkGray = Color(0xFF3A3942)
val lavenderMist = Color(0xFFCFC6EA)
val charcoalGrayTransparent = Color(0x991C1B22)
val pastelLavenderTransition = Color(0x99E8E2F7)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
val errorColorDark = Color(0xFFFF6B6B)
val errorColorLight = Color(0xFFC62828)
val ratingDarkMode = Color(0xFFFFC94D)
val ratingLightMode = Color(0xFFB07A00)
