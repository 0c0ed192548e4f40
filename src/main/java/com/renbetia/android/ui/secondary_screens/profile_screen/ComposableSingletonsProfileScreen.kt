/*
 * Keeps two composable lambdas as properties of one object, so each is built once and every use
 * shares the same instance. The first draws a full-size row for a Telegram channel link, with an
 * icon and a label on the left and an arrow on the right. The second draws a red logout label for
 * a slot whose content runs in a RowScope. Both have fixed keys and are created with tracked set
 * to false.
 */
package com.renbetia.android.ui.secondary_screens.profile_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.renbetia.android.Dimens
import com.renbetia.android.R

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsProfileScreen {

    val lambda1: ComposableLambda = composableLambdaInstance(
        key = 1947403270,
        tracked = false,
        block = @Composable {
            // SpaceBetween pushes the icon-and-label group to the start and the arrow to the end,
            // and fillMaxSize lets the row take all the space its parent offers.
            Row(
                modifier = Modifier
                    .padding(Dimens.mainPadding)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row keeps the icon and the label side by side, so together they act as
                // the single left-hand element.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative, and the label next
                    // to it carries the meaning.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_telegram),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    Text(
                        modifier = Modifier.padding(start = Dimens.mainPaddingHalf),
                        text = "Перейти в Telegram канал",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(
                            Font(R.font.mulish_semi_bold)
                        )
                    )
                }
                // The trailing arrow has no description either and uses the same onPrimary tint as
                // the leading icon.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    )

    /**
     * Takes a RowScope argument that it never uses, so it fits a content slot typed for Row
     * content.
     */
    val lambda2: ComposableLambda = composableLambdaInstance(
        key = -225535308,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = "Выйти из аккаунта",
                color = Color.Red,
                fontFamily = FontFamily(
                    Font(R.font.mulish_semi_bold)
                )
            )
        }
    )
}
