/*
 * Wraps three shared blocks in keyed ComposableLambda singletons: the gray description prompt, and
 * the Cancel and OK labels.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsBugReportDialogKt {

    /**
     * With tracked = false, the wrapper does not record which scopes invoke it, so swapping its
     * block later would not recompose them.
     */
    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 186163926,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.descriptionText
    )

    /**
     * The block has a RowScope receiver, so it can only be invoked where a RowScope is supplied,
     * such as a Button's content.
     */
    @JvmField
    val lambda_2 = composableLambdaInstance(
        key = 784041660,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda2_1.cancelText
    )

    @JvmField
    val lambda_3 = composableLambdaInstance(
        key = 1758869231,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda2_1.okText
    )
}
