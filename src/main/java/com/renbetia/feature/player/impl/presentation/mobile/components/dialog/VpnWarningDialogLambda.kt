/*
 * Used as a plain function, this class starts a coroutine in scope that waits 500 ms and then
 * calls onDismiss. Each call starts another coroutine.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnWarningDialogLambda(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            delay(500)
            onDismiss()
        }
    }
}
