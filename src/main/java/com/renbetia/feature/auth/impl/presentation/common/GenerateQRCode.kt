/*
 * Background color for the QR code, as a packed ARGB Long.
 */
package com.renbetia.feature.auth.impl.presentation.common

import androidx.compose.ui.graphics.Color

val QrCodeBackground = Color(4279901214L)
