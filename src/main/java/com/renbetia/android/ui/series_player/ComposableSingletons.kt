/*
 * Holds fixed Compose content for a series player screen: white Russian labels for player settings
 * and a problem report, a white bug-report icon, and two button bodies. Each block is built once
 * as a field, so every use shares the same lambda instance. Only lambdas 7 and 8 have a RowScope
 * receiver, which suits row-shaped slots such as button content.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.renbetia.android.R

internal object `ComposableSingletons$SeriesPlayerKt` {

    /* 1.  Screen orientation lock label  */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Text(text = "Заблокировать положение экрана", color = Color.White)
    }

    /* 2.  Episode autoplay label  */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Text(text = "Авто переключение серий", color = Color.White)
    }

    /* 3.  Volume/brightness swipe label  */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        Text(
            text = "Регулировка громкости/яркости свайпом",
            color = Color.White
        )
    }

    /* 4.  Centered Play button label  */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        Text(
            text = "Расположить кнопку Play по центру",
            color = Color.White
        )
    }

    /* 5.  Report problem label  */
    @JvmField
    val lambda_5: @Composable () -> Unit = {
        Text(text = "Сообщить о проблеме", color = Color.White)
    }

    /* 6.  Bug report icon  */
    @JvmField
    val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_bug_report),
            contentDescription = null,
            tint = Color.White
        )
    }

    /* 7.  Yes button content  */
    @JvmField
    val lambda_7: @Composable RowScope.() -> Unit = {
        Text(text = "Да", color = Color.White)
    }

    /* 8.  Start from beginning button content  */
    @JvmField
    val lambda_8: @Composable RowScope.() -> Unit = {
        Text(text = "Начать сначала", color = Color.White)
    }
}
