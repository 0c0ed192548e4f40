/*
 * Wraps three shared blocks in keyed ComposableLambda singletons for the VPN warning: a plain OK
 * label, a fixed notice, and a message read from string resources.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "detekt")
object ComposableSingletonsVpnWarningDialogKt {

    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 1085744801,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda2_1.okPlainText
    )

    @JvmField
    val lambda_2 = composableLambdaInstance(
        key = 868227765,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.vpnEnabledText
    )

    /**
     * Unlike lambda_2's literal text, this block looks up its text at composition time.
     */
    @JvmField
    val lambda_3 = composableLambdaInstance(
        key = 394201782,
        tracked = false,
        block = ComposableSingletonsBugReportDialogKtLambda1_1.vpnDialogText
    )
}
