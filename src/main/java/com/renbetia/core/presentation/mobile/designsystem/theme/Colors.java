/*
 * Shared color constants for the mobile theme. Each is built once, when the class loads, by
 * BrushKt.Color from a packed long literal and kept as a long, so callers read a plain long field.
 */
package com.renbetia.core.presentation.mobile.designsystem.theme;

import androidx.compose.ui.graphics.BrushKt;

public abstract class Colors {

    public static final long blueColor = BrushKt.Color(4278221567L);

    public static final long chosenBlueColor = BrushKt.Color(4283668735L);

    public static final long destructiveRed = BrushKt.Color(4294925404L);

    public static final long errorColor = BrushKt.Color(4283049259L);

    public static final long favoriteStar = BrushKt.Color(4294956800L);

    public static final long favoriteStarOnLight = BrushKt.Color(4287261184L);

    public static final long grayText = BrushKt.Color(4288387995L);

    public static final long unselectedItem = BrushKt.Color(4286747554L);
}
