/*
 * Holds one reusable composable lambda that draws a two-tone check icon, tinted with the theme's
 * onPrimary color.
 */
package com.renbetia.android.ui.main_screens.notifications_screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.TwoTone.Check,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
