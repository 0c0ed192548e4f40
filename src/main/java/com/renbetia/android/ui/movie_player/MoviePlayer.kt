/*
 * Reusable Compose content lambdas that draw fixed Russian text labels and a bug-report icon, all
 * tinted white for the movie player. Each is a stateless value handed to a composable slot, so
 * they share no state and need no call order.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.renbetia.android.R

/**
 * White text with no background of its own is readable only where the surrounding player UI
 * supplies a dark surface.
 */
val lockLabel: @Composable () -> Unit = {
    Text(
        text = "Заблокировать положение экрана",
        color = Color.White
    )
}

val swipeHint: @Composable () -> Unit = {
    Text(
        text = "Регулировка громкости/яркости свайпом",
        color = Color.White
    )
}

val centerPlayHint: @Composable () -> Unit = {
    Text(
        text = "Расположить кнопку Play по центру",
        color = Color.White
    )
}

val reportLabel: @Composable () -> Unit = {
    Text(
        text = "Сообщить о проблеме",
        color = Color.White
    )
}

/**
 * With contentDescription set to null, accessibility services announce nothing for this icon, so
 * any spoken meaning must come from a neighbouring label.
 */
val bugIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_bug_report),
        contentDescription = null,
        tint = Color.White
    )
}

/**
 * The RowScope receiver lets this lambda go straight into Row-scoped slots such as a Material3
 * Button's content, but it cannot be invoked outside a RowScope.
 */
val yesLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Да",
        color = Color.White
    )
}

val restartLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Начать сначала",
        color = Color.White
    )
}
