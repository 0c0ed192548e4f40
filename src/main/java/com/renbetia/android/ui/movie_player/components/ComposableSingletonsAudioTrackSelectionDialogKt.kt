/*
 * Wraps the shared white check-mark icon block in one keyed ComposableLambda, built when this
 * object is first accessed.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsAudioTrackSelectionDialogKt {

    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 1522489158,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.selectedIcon
    )
}
