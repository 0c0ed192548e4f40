package com.renbetia.feature.player.impl.presentation.common.utils

/**
 * Recovery of playback after interruptions such as audio focus loss. [log] records
 * what happened and what was done.
 *
 * Focus re-acquire attempts are counted in [focusAttempts]; [reset] clears them, and so does
 * [stableTask] after [STABLE_PLAYBACK_RESET_MS] of stable playback.
 */
class PlaybackInterruptionRecovery(
    val scheduler: DelayScheduler,
    val canAutoResume: () -> Boolean,
    val resume: (String) -> Unit,
    val log: (String) -> Unit,
    val clock: () -> Long = { System.nanoTime() / 1_000_000 },
    val focusReacquireDelaysMs: List<Long> = DEFAULT_FOCUS_REACQUIRE_DELAYS_MS,
) {
    var playIntent: Boolean = true

    /** Scheduled focus re-acquire attempt. */
    var focusTask: ScheduledTask? = null

    /** Check for a transient focus loss that lasts too long. */
    var transientTask: ScheduledTask? = null

    /** Resets [focusAttempts] after stable playback following a re-acquire. */
    var stableTask: ScheduledTask? = null

    /** Time of the pause caused by a noisy-audio event, if any. */
    var noisyPausedAtMs: Long? = null

    /** Set when a re-acquire attempt could not resume right now and waits for a better moment. */
    var focusAttemptWaiting: Boolean = false

    /** Number of focus re-acquire attempts made. */
    var focusAttempts: Int = 0

    // Resumes only when canAutoResume allows it; otherwise it marks the attempt as waiting so it
    // can be retried later. focusAttempts is not changed here.
    fun attemptFocusReacquire(tag: String) {
        if (canAutoResume()) {
            focusAttemptWaiting = false
            log("audio focus re-acquire ($tag): play()")
            resume("audio focus re-acquire")
        } else {
            focusAttemptWaiting = true
            log("audio focus re-acquire ($tag): not now (background, no window focus, a call or a voice switch) -> waiting")
        }
    }

    fun onStablePlayback() {
        stableTask = null
        log("stable playback ${STABLE_PLAYBACK_RESET_MS}ms after audio focus re-acquire -> attempts reset")
        focusAttempts = 0
    }

    fun onFocusTaskDue() {
        // The task has already fired, so its handle is cleared first; a later reset() then does
        // not cancel a spent task.
        focusTask = null
        attemptFocusReacquire("scheduled")
    }

    fun onTransientLossStuck() {
        // Same as onFocusTaskDue: the fired task is dropped before deciding whether to resume.
        transientTask = null
        if (!canAutoResume()) {
            log("transient audio focus loss lasts >20000ms, cannot resume now (background, no window focus, a call or a voice switch)")
        } else {
            log("transient audio focus loss lasts >20000ms -> play() to re-request focus")
            resume("transient audio focus stuck")
        }
    }

    // Cancels every pending task and clears all attempt state. playIntent is left as it is.
    fun reset() {
        focusTask?.cancel(); focusTask = null
        transientTask?.cancel(); transientTask = null
        stableTask?.cancel(); stableTask = null
        focusAttemptWaiting = false
        noisyPausedAtMs = null
        focusAttempts = 0
    }

    // The default delays give eight attempts, 1+2+4+8+15+30+30+30 s = 120 s in total.
    companion object {
        /** Delays between focus re-acquire attempts, 2 minutes in total. */
        val DEFAULT_FOCUS_REACQUIRE_DELAYS_MS =
            listOf(1000L, 2000L, 4000L, 8000L, 15000L, 30000L, 30000L, 30000L)

        /** Stable playback time after a re-acquire after which attempts are reset. */
        const val STABLE_PLAYBACK_RESET_MS = 5_000L
    }
}
