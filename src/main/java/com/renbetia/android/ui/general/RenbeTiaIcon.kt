/*
 * Draws a drawable icon inside a circular surface of a fixed size, with the whole icon area
 * clickable and the image inset by 8 dp of padding.
 */
package com.renbetia.android.ui.general

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RenbeTiaIcon(
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    surfaceColor: Color = Color.Transparent,
    tint: Color = MaterialTheme.colorScheme.onPrimary
) {
    // The surface is a circle exactly iconSize across; surfaceColor defaults to transparent, so by
    // default only the tinted icon shows.
    Surface(
        modifier = modifier
            .background(Color.Transparent, shape = CircleShape)
            .size(iconSize),
        shape = CircleShape,
        color = surfaceColor
    ) {
        // clickable comes before padding, so taps register across the full circle rather than only
        // the padded image; contentDescription is null, so screen readers get no label.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() }
                .padding(8.dp),
            tint = tint
        )
    }
}
