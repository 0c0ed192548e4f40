/*
 * Holds the QrCodeBackground color, built once from a packed long.
 */
package com.renbetia.feature.auth.impl.presentation.common;

import androidx.compose.ui.graphics.BrushKt;

public abstract class GenerateQRCodeKt {

    public static final long QrCodeBackground = BrushKt.Color(4279901214L);
}
