/*
 * Named colors for the mobile design system, each built from a packed ARGB value written as a
 * decimal Long.
 */
package com.renbetia.core.presentation.mobile.designsystem.theme

import androidx.compose.ui.graphics.Color

object Colors {
    val blueColor = Color(4278221567L)
    val chosenBlueColor = Color(4283668735L)
    val destructiveRed = Color(4294925404L)
    val errorColor = Color(4283049259L)
    val favoriteStar = Color(4294956800L)
    val favoriteStarOnLight = Color(4287261184L)
    val grayText = Color(4288387995L)
    val unselectedItem = Color(4286747554L)
}
