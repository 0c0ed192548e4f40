/*
 * Draws one notification-setting row: an icon, the title and a scaled-down switch inside a
 * full-width clickable Row. Tapping the row and flipping the switch both call the same onClick.
 * The switch only mirrors isEnabled, so it moves only when the caller recomposes with a new value.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbetia.core.presentation.mobile.designsystem.components.AutoResizedText

/**
 * The API level S annotation passes this requirement on to every caller, including the bottom
 * sheet content.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun NotificationSettingsItem(
    title: String,
    isEnabled: Boolean,
    iconRes: Int,
    onClick: () -> Unit
){
    // Modifier order matters here. The first padding (start 8dp, top 10dp) lies outside the
    // clickable area, and the second padding lies inside it. Row content therefore starts 16dp
    // from the start edge, and the 10dp gap above each row does not respond to taps.
    Row (modifier = Modifier.padding(start = 8.dp, top = 10.dp)
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(start = 8.dp, top = 2.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The title doubles as the icon's contentDescription, so a screen reader announces the
        // title for the icon as well.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.size(13.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        AutoResizedText(
            text = title,
            style = MaterialTheme.typography.labelMedium,
            maxFontSize = 9.5.sp,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // scale shrinks only the drawing and not the measured size, so the switch still takes its
        // full layout space. onCheckedChange ignores the new value and calls onClick, leaving the
        // caller to flip the state.
        Switch(
            checked = isEnabled,
            modifier = Modifier
                .scale(0.65f),
            onCheckedChange = { onClick() }
        )
    }
}
