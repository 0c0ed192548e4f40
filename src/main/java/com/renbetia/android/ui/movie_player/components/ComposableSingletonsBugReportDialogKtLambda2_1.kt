/*
 * Stores composable blocks that need a receiver: three RowScope labels for row-shaped slots, and
 * one AnimatedVisibilityScope background. Each is created once and shared by every use.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.CinematicBackground

@Suppress("ktlint", "detekt")
object ComposableSingletonsBugReportDialogKtLambda2_1 {

    @JvmField
    val cancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Отмена", color = Color.White)
    }

    @JvmField
    val okText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "OK", color = Color.White)
    }

    /**
     * It can run only inside AnimatedVisibility content, because it needs that scope as its
     * receiver, and it fills all available space.
     */
    @JvmField
    val cinematicBackground: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        CinematicBackground(Modifier.fillMaxSize())
    }

    /**
     * Uses the current content color, unlike cancelText and okText, which force white.
     */
    @JvmField
    val okPlainText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Ок")
    }
}
