/*
 * Overrides three Material 3 text roles (large titles, large body text and small labels); every
 * other role keeps the Material default.
 */
package com.renbetia.core.presentation.mobile.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renbetia.android.R

/**
 * Titles use the bundled Mulish bold font, and a line height equal to the font size gives no extra
 * leading.
 */
private val baseBold = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily(
        Font(R.font.mulish_bold)
    ),
    letterSpacing = 0.sp,
    lineHeight = 20.sp
)

/**
 * Body text keeps the platform default font rather than Mulish.
 */
private val baseRegular = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp
)

/**
 * The family holds only the semi-bold Mulish file, so that file serves the Medium weight request;
 * a line height equal to the size leaves no extra leading.
 */
private val baseMedium = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(
        Font(R.font.mulish_semi_bold)
    ),
    letterSpacing = 0.5.sp,
    lineHeight = 14.sp
)

val Typography = Typography(
    titleLarge = baseBold,
    bodyLarge = baseRegular,
    labelSmall = baseMedium
)
