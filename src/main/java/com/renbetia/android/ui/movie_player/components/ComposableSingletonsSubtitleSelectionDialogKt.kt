/*
 * Wraps the shared white check-mark icon block in one keyed ComposableLambda, built when this
 * object is first accessed.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsSubtitleSelectionDialogKt {

    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = -1392236500,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.selectedIcon
    )
}
