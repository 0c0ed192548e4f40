/*
 * Draws one row of the device list for a session that may be null. The row shows an icon chosen
 * from the browser's device type and name, the browser name, and a line with location plus elapsed
 * time. Unless the row marks the current device, it also shows a menu button. Taps on the row go
 * to onItemClick and taps on the menu button go to onItemLongClick, each with the same session
 * object. Every field is read through safe calls, so a null session renders a computer icon, an
 * empty name and only the time text.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.calculateTimePassed
import com.renbetia.feature.main.impl.domain.model.Session
import java.time.Instant

@Composable
fun DeviceItem(
    session: Session?,
    isSelected: Boolean = false,
    onItemClick: (Session?) -> Unit,
    onItemLongClick: (Session?) -> Unit
) {

    // Device type "mobile" picks a phone icon by exact browser name, and any other mobile name
    // falls back to the Android phone. "tv" picks the TV icon. Anything else, null included, draws
    // a computer.
    val painter = when (session?.browser?.deviceType) {
        "mobile" -> when (session?.browser?.name) {
            "Приложение RenbeTiaAndroid" -> painterResource(R.drawable.ic_phone_android)
            "SakhTVAPP" -> painterResource(R.drawable.ic_phone_iphone)
            else -> painterResource(R.drawable.ic_phone_android)
        }
        "tv" -> painterResource(R.drawable.ic_tv)
        else -> painterResource(R.drawable.ic_computer)
    }

    // Each part that is present carries a trailing ", " so the parts join without further checks:
    // city "Oslo" with no country gives "Oslo, " followed by the lowercased time.
    val city = if (session?.city != null) "${session?.city}, " else ""

    val country = if (session?.country != null) "${session?.country}, " else ""

    // Instant.now() is read on every recomposition, so the remember key below changes each time
    // and the elapsed text is recomputed whenever the item recomposes. Nothing here schedules a
    // recomposition, so the text does not update on a timer.
    val now by rememberUpdatedState(Instant.now())
    // A missing timestamp is passed to calculateTimePassed as an empty string.
    val time = remember(session?.datetimeIso8601, now) { calculateTimePassed(session?.datetimeIso8601 ?: "", now) }

    Surface(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.secondary)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.secondary
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.large)
                    .clickable { onItemClick(session) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The three columns' weights 0.1, 0.7 and 0.1 split the row proportionally. The
                // text column gets 0.7/0.9, about 78% of the width, and each side column about
                // 11%.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(0.7f)
                        .padding(horizontal = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = session?.browser?.name ?: "",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                    // The location and time line may wrap to at most three lines.
                    Text(
                        modifier = Modifier.padding(top = 5.dp),
                        text = "${city + country}${time.lowercase()}",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.onPrimary,
                        maxLines = 3,
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The current device has no menu
                    if (!isSelected) {
                        // onItemLongClick fires on an ordinary tap of this button; the row itself
                        // has no long-press handler.
                        IconButton(
                            onClick = {
                                onItemLongClick(session)
                            },
                        ) {
                            Icon(
                                imageVector = Icons.Default.Menu,
                                contentDescription = "Меню устройства",
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    }
                }
            }
        }
    }
}
