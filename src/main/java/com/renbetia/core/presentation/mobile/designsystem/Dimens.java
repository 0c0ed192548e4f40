/*
 * Fixed design sizes: text sizes are sp values packed into long TextUnit values, and the float
 * sizes are bare numbers with no unit attached.
 */
package com.renbetia.core.presentation.mobile.designsystem;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class Dimens {
    public static final long dialogTitleFontSize = TextUnitKt.getSp(18);
    public static final long dialogTextFontSize = TextUnitKt.getSp(14);
    public static final float dialogButtonHorizontalPadding = 24;
    public static final float dialogButtonVerticalPadding = 8;
    public static final float dialogButtonBorderWidth = 1;
    public static final long personNameFontSize = TextUnitKt.getSp(12);
    /**
     * Line height equals the 12 sp font size, so lines get no extra spacing.
     */
    public static final long personNameLineHeight = TextUnitKt.getSp(12);
    public static final float smallPadding = 8;
    public static final float mediumPadding = 16;
    public static final float actionTopAppBarSize = 36;
}
