/*
 * Wraps the shared white check-mark icon block in one keyed ComposableLambda, built when this
 * object is first accessed.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsPlaybackSpeedDialogKt {

    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 869699872,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.selectedIcon
    )
}
