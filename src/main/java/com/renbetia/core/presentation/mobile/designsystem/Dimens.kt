package com.renbetia.core.presentation.mobile.designsystem

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {
    val dialogTitleFontSize = 18.sp
    val dialogTextFontSize = 14.sp
    val dialogButtonHorizontalPadding = 24.dp
    val dialogButtonVerticalPadding = 8.dp
    val dialogButtonBorderWidth = 1.dp
    val personNameFontSize = 12.sp
    val personNameLineHeight = 12.sp
}
