/*
 * Sends Crashlytics at most one summary per playback session of the audio decoder fallback steps.
 * endSession goes ahead only if a session is active, nothing has been reported yet, and the
 * controller has session steps. It builds a message from the chain, the time since the last step,
 * the resume delay, the decoder, and the content and device strings, then adds the step timeline.
 * send sets custom keys, logs, records the exception and writes the same line to the player log
 * buffer.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import java.util.Locale

/**
 * Отправляет в Crashlytics итог цепочки fallback аудио-декодера — не более одного раза за сессию
 * воспроизведения. Шаги читаются из [AudioDecoderFallbackController.sessionSteps].
 */
class AudioDecoderFallbackReporter internal constructor(
    val fallback: AudioDecoderFallbackController,
    val crashReporter: FirebaseCrashReporter,
    private val logBuffer: PlayerLogBuffer,
    private val content: () -> String,
    private val deviceInfo: () -> String,
) {
    /**
     * Источник монотонного времени (в мс).
     */
    val clock: () -> Long = { System.nanoTime() / 1_000_000L }

    var sessionActive = false
    var failureReported = false
    var outcomeReported = false
    /**
     * Shares the System.nanoTime-based millisecond timebase with FallbackStep.atMs, so their
     * difference is meaningful.
     */
    var resumedAtMs: Long? = null

    /** Завершает сессию и, если были шаги fallback без отчёта, отправляет итог "inconclusive". */
    fun endSession(decoder: String?, playing: Boolean) {
        // sessionActive is cleared before the other checks, so a second call returns at once.
        if (!sessionActive) return
        sessionActive = false
        if (outcomeReported || failureReported) return
        val steps = fallback.sessionSteps
        // With no steps there is nothing to report, and outcomeReported stays false.
        if (steps.isEmpty()) return
        outcomeReported = true
        // For example, a last step at 10_000 ms with the clock at 12_345 gives "2.3s" after
        // seconds() formats it.
        val sinceLastStepMs = clock() - steps.last().atMs
        val chain = chain(steps)
        val elapsed = seconds(sinceLastStepMs)
        val details = details(decoder, steps)
        val timeline = timeline(steps)
        val message = "$chain: session ended ${elapsed} after the last step " +
            "(playing=$playing, $details); steps=[$timeline]"
        send(
            failure = AudioDecoderFallbackReport.Failed(message),
            outcome = "inconclusive",
            steps = steps,
            decoder = decoder,
        )
    }

    /**
     * A resume only counts if it happened at or after the last step. For example, resumedAt 10_250
     * with the last step at 10_000 gives "resumed in 250ms". Blank content or device strings are
     * dropped from the list.
     */
    fun details(decoder: String?, steps: List<FallbackStep>): String {
        val resumedAt = resumedAtMs
        var resumed = "not resumed"
        if (resumedAt != null) {
            val lastStepAt = steps.last().atMs
            if (resumedAt >= lastStepAt) {
                resumed = "resumed in ${resumedAt - lastStepAt}ms"
            }
        }
        return listOf(resumed, "decoder=${decoder ?: "unknown"}", content(), deviceInfo())
            .filterNot { it.isBlank() }
            .joinToString(separator = ", ")
    }

    fun send(
        failure: Exception,
        outcome: String,
        steps: List<FallbackStep>,
        decoder: String?,
    ) {
        crashReporter.setCustomKey("audio_fallback_outcome", outcome)
        crashReporter.setCustomKey("audio_fallback_chain", chain(steps))
        crashReporter.setCustomKey("audio_fallback_steps", timeline(steps))
        crashReporter.setCustomKey("audio_fallback_decoder", decoder ?: "unknown")
        crashReporter.setCustomKey("audio_fallback_content", content())
        crashReporter.log("audio decoder fallback $outcome: ${failure.message}")
        crashReporter.recordException(failure)
        logBuffer.append("REC", "crashlytics ${failure.javaClass.simpleName}: ${failure.message}")
    }

    /** Шаги с временем относительно первого шага, через "; ". */
    fun timeline(steps: List<FallbackStep>): String {
        // Needs a non-empty list; endSession returns early on empty steps. Steps at 1_000 and
        // 3_500 ms render as t=0.0s and t=2.5s.
        val t0 = steps.first().atMs
        return steps.joinToString(separator = "; ") { "t=${seconds(it.atMs - t0)} $it" }
    }

    companion object {
        /** "<первый декодер> -> <последняя цель>" или "-> exhausted", если целей не было. */
        fun chain(steps: List<FallbackStep>): String =
            "${steps.first().from} -> ${steps.lastOrNull { it.to != null }?.to ?: "exhausted"}"

        /**
         * Locale.US keeps a decimal point in the report whatever the device locale is.
         */
        fun seconds(ms: Long): String =
            String.format(Locale.US, "%.1fs", ms / 1000.0)
    }
}
