/*
 * Holds reusable composable blocks as @JvmField values, so each lambda object is created once with
 * this singleton and shared by every caller rather than being reallocated on each composition.
 * None of the blocks takes a parameter or a receiver. Their output is therefore fixed, except
 * where composition locals feed in, as with the string resource in vpnDialogText. The keyed
 * wrappers in the neighbouring singleton objects point at these fields.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renbetia.android.R

@Suppress("ktlint", "detekt")
object ComposableSingletonsBugReportDialogKtLambda1_1 {

    @JvmField
    val descriptionText: @Composable () -> Unit = @Composable {
        Text(text = "Введите описание проблемы", color = Color.Gray)
    }

    @JvmField
    val selectedIcon: @Composable () -> Unit = @Composable {
        // The tint is fixed to white, so the icon ignores LocalContentColor and the theme.
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = "Выбрано",
            tint = Color.White
        )
    }

    /**
     * Invoking it emits no nodes, which lets it fill a required content slot with nothing.
     */
    @JvmField
    val emptyContent: @Composable () -> Unit = {}

    @JvmField
    val redBox: @Composable () -> Unit = @Composable {
        // Takes its width from the incoming constraints and fixes its height at 100 dp, giving a
        // full-width band.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(
                    color = Color.Red,
                    shape = RectangleShape
                )
        )
    }

    @JvmField
    val greenBox: @Composable () -> Unit = @Composable {
        // A fixed 88 by 88 dp square, independent of the parent's width.
        Box(
            modifier = Modifier
                .size(88.dp)
                .background(
                    color = Color.Green,
                    shape = RectangleShape
                )
        )
    }

    @JvmField
    val blueBox: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(
                    color = Color.Blue,
                    shape = RectangleShape
                )
        )
    }

    @JvmField
    val vpnEnabledText: @Composable () -> Unit = @Composable {
        // The text is a literal, so unlike vpnDialogText it does not change with the device
        // locale.
        Text(text = "У вас включен VPN")
    }

    @JvmField
    val vpnDialogText: @Composable () -> Unit = @Composable {
        // The text is resolved through stringResource at composition time, so it follows the
        // current configuration's locale.
        Text(text = stringResource(R.string.vpn_dialog))
    }
}
