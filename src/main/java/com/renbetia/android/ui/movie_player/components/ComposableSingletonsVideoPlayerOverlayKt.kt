/*
 * Creates nine keyed ComposableLambda wrappers on first access, but keeps only two: lambda_3,
 * around empty content, and lambda_5, around the full-size background. Property initializers and
 * init blocks run in the order written. So every wrapper, kept or not, is built from top to bottom
 * before either field can be read.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsVideoPlayerOverlayKt {

    // Instances that are created but not kept
    init {
        composableLambdaInstance(
            key = -977942104,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.emptyContent
        )
        composableLambdaInstance(
            key = -512700462,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.emptyContent
        )
    }

    /**
     * Several calls here wrap the same emptyContent block under different keys, and each call
     * yields a separate wrapper instance.
     */
    @JvmField
    val lambda_3 = composableLambdaInstance(
        key = 1143803576,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.emptyContent
    )

    init {
        composableLambdaInstance(
            key = -628813277,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.emptyContent
        )
    }

    /**
     * This is the only stored wrapper whose block draws anything, and that block needs an
     * AnimatedVisibilityScope receiver.
     */
    @JvmField
    val lambda_5 = composableLambdaInstance(
        key = -474003122,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda2_1.cinematicBackground
    )

    init {
        // redBox is wrapped twice in this block under two keys, giving two distinct wrappers
        // around one block.
        composableLambdaInstance(
            key = 646838000,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.redBox
        )
        composableLambdaInstance(
            key = -1484827087,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.greenBox
        )
        composableLambdaInstance(
            key = 678475122,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.redBox
        )
        composableLambdaInstance(
            key = -1453189965,
            tracked = false,
            block = ComposableSingletonsBugReportDialogKtLambda1_1.blueBox
        )
    }
}
