package com.renbetia.feature.player.impl.presentation.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A task that [DelayScheduler] runs later; cancelling it before then keeps it from running. */
typealias ScheduledTask = Job

/** Runs actions after a delay in [scope], for [PlaybackInterruptionRecovery]. */
class DelayScheduler(private val scope: CoroutineScope) {
    fun schedule(delayMs: Long, action: () -> Unit): ScheduledTask = scope.launch {
        delay(delayMs)
        action()
    }
}
