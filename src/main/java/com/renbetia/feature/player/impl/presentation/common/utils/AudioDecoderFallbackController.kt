/*
 * Decides, for each audio MIME type, how playback recovers when an audio decoder fails. The order
 * is another system decoder, then the FFmpeg decoder, then another audio track. onDecoderFailed
 * picks the next step under the lock and excludes the failed decoder in the catalog. commitStep
 * then records the new policy and a FallbackStep in both the per-MIME map and the session list.
 * Both collections are immutable and replaced whole on each write, so readers such as
 * isTrackAvoided, describe, persistablePolicies and the reporter work on a snapshot without
 * locking.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

import androidx.media3.decoder.ffmpeg.FfmpegLibrary

/**
 * Per-codec audio decoder fallback.
 */
class AudioDecoderFallbackController internal constructor(
    val catalog: FallbackMediaCodecSelector,
    private val provider: () -> Any?,
    val store: AudioDecoderPolicyStore,
    val deviceKey: () -> String,
    private val logBuffer: PlayerLogBuffer,
) {

    /**
     * target is what commitStep records as the step's destination in FallbackStep.to.
     */
    sealed interface Step {
        val target: String

        data class NextSystemDecoder(
            val excluded: String,
            val candidates: List<String>,
        ) : Step {
            /**
             * first() throws on an empty list, but onDecoderFailed only builds this step when the
             * alternatives are non-empty.
             */
            override val target: String get() = candidates.first()
        }

        data object CustomDecoder : Step {
            override val target: String = "ffmpeg"
        }

        data object OtherTrack : Step {
            override val target: String = "other-track"
        }
    }

    /**
     * Состояние fallback для одного MIME.
     * @param policy Текущая стратегия выбора decoder для MIME.
     * @param persisted Учитывается в [persistablePolicies], когда нужны только сохранённые политики.
     * @param steps Хронология шагов fallback для этого MIME.
     */
    data class MimeState(
        val policy: AudioDecoderPolicy = AudioDecoderPolicy(emptySet(), false, false),
        val restored: Boolean = false,
        val persisted: Boolean = false,
        val steps: List<FallbackStep> = emptyList(),
    )

    /**
     * Serialises onDecoderFailed, so two concurrent failures cannot read the same states snapshot
     * and drop each other's update.
     */
    val lock = Any()

    // Immutable, swapped atomically; readers never lock.
    @Volatile
    var states: Map<String, MimeState> = emptyMap()

    /** Все шаги fallback текущей сессии. */
    @Volatile
    var sessionSteps: List<FallbackStep> = emptyList()

    /** Аудио-MIME, треки которых можно воспроизвести. */
    @Volatile
    var playableAudioMimes: Set<String> = emptySet()

    /**
     * Источник монотонного времени (в мс).
     */
    val clock: () -> Long = { System.nanoTime() / 1_000_000L }

    @Volatile
    var lastAudioCodecStart: AudioCodecStart? = null

    /** Число шагов текущей сессии, у которых есть цель переключения. */
    val switchCount: Int
        get() = sessionSteps.count { it.to != null }

    /** true — треки этого аудио-MIME нельзя играть никакими доступными декодерами. */
    fun isTrackAvoided(mimeType: String?): Boolean =
        mimeType != null && states[mimeType]?.policy?.avoidTracks == true

    /**
     * Copies the volatile field into a local, so the emptiness check and the join see the same
     * map.
     */
    fun describe(): String {
        val states = states
        if (states.isEmpty()) return "none"
        return states.entries.joinToString(separator = "; ") { (mime, state) -> "$mime: ${state.policy}" }
    }

    /**
     * Выбирает следующий шаг после ошибки декодера: другой системный декодер, ffmpeg
     * или другой аудио-трек; null — цепочка исчерпана или ошибка проигнорирована.
     */
    fun onDecoderFailed(
        mimeType: String,
        decoderName: String?,
        detail: String?,
        skipAlternatives: Boolean,
        layer: Byte,
    ): Step? {
        synchronized(lock) {
            // Only audio MIME types enter the chain; other MIME types return null without
            // committing a step.
            if (!mimeType.startsWith("audio/")) {
                log("decoder error for $mimeType ignored: fallback chain is audio-only")
                return null
            }
            // A missing entry means this is the first failure for the MIME type, so it starts from
            // the default policy with no exclusions.
            val state = states[mimeType] ?: MimeState()
            // FFmpeg and avoided tracks are the last stages. Later errors there commit nothing, so
            // sessionSteps does not grow.
            if (state.policy.useCustomDecoder) {
                log("MediaCodec error for $mimeType while already on ffmpeg \u2014 ignored")
                return null
            }
            if (state.policy.avoidTracks) {
                log("MediaCodec error for $mimeType while its tracks are already avoided \u2014 ignored")
                return null
            }
            // skipAlternatives or an unknown decoder name skips the system-decoder stage and goes
            // straight to FFmpeg or another track.
            val alternatives = if (!skipAlternatives && decoderName != null) {
                catalog.alternativesTo(decoderName, mimeType)
            } else {
                emptyList()
            }
            // Lists the other playable MIME types that are not yet avoided; LinkedHashSet keeps
            // their order for the log line.
            val otherPlayable = playableAudioMimes.filterTo(LinkedHashSet()) {
                it != mimeType && !isTrackAvoided(it)
            }
            // Takes the first stage that applies. For example, a failed "c2.a" with alternatives
            // ["c2.b"] gives NextSystemDecoder with target "c2.b". With no alternatives but FFmpeg
            // support for the MIME type, it gives CustomDecoder.
            val step: Step? = when {
                // Cannot throw, because alternatives are only looked up when decoderName is
                // non-null.
                alternatives.isNotEmpty() -> Step.NextSystemDecoder(requireNotNull(decoderName), alternatives)
                FfmpegLibrary.supportsFormat(mimeType) -> Step.CustomDecoder
                otherPlayable.isNotEmpty() -> Step.OtherTrack
                else -> null
            }
            // Every non-null step adds the failed decoder, when known, to excludedDecoders and
            // also excludes it in the catalog for later decoder selection.
            val newPolicy = when (step) {
                is Step.NextSystemDecoder -> {
                    catalog.exclude(step.excluded)
                    state.policy.copy(excludedDecoders = state.policy.excludedDecoders + step.excluded)
                }
                Step.CustomDecoder -> {
                    if (decoderName != null) catalog.exclude(decoderName)
                    state.policy.copy(
                        excludedDecoders = state.policy.excludedDecoders + listOfNotNull(decoderName),
                        useCustomDecoder = true,
                    )
                }
                Step.OtherTrack -> {
                    if (decoderName != null) catalog.exclude(decoderName)
                    state.policy.copy(
                        excludedDecoders = state.policy.excludedDecoders + listOfNotNull(decoderName),
                        avoidTracks = true,
                    )
                }
                // An exhausted chain keeps the policy unchanged, but the step is still committed
                // with a null target.
                null -> state.policy
            }
            // Committing even when step is null keeps the exhaustion in history. switchCount skips
            // that entry, and the reporter's chain() prints it as "exhausted".
            val committed = commitStep(
                mimeType,
                state,
                newPolicy,
                decoderName ?: "unknown",
                step,
                detail,
                layer,
                skipAlternatives,
            )
            when (step) {
                null -> log(
                    "audio decoder chain exhausted after ${committed.from} (${committed.detail}): " +
                        "no alternative, custom decoder unavailable, no other playable audio track"
                )
                Step.OtherTrack -> log(
                    "audio decoder fallback: $committed; $mimeType tracks avoided, playable: $otherPlayable"
                )
                else -> log("audio decoder fallback: $committed")
            }
            return step
        }
    }

    /**
     * Reads and replaces states and sessionSteps without locking; in the code here it is only
     * called from inside onDecoderFailed's synchronized block.
     */
    fun commitStep(
        mimeType: String,
        state: MimeState,
        policy: AudioDecoderPolicy,
        from: String,
        step: Step?,
        detail: String?,
        layer: Byte,
        skipAlternatives: Boolean,
    ): FallbackStep {
        val committed = FallbackStep(mimeType, from, step?.target, detail.orEmpty(), layer, skipAlternatives, clock())
        // persisted is reset because the policy changed and this version has not been stored.
        val updated = state.copy(policy = policy, persisted = false, steps = state.steps + committed)
        // A new map is assigned in one volatile write, so a reader sees either the whole old map
        // or the whole new one.
        states = states + (mimeType to updated)
        sessionSteps = sessionSteps + committed
        return committed
    }

    /** Политики MIME, в которых есть что сохранять; при [persistedOnly] — только сохранённые. */
    fun persistablePolicies(persistedOnly: Boolean): Map<String, AudioDecoderPolicy> =
        states
            .filterNot { (_, state) ->
                val policy = state.policy
                // && binds tighter than ||. An entry is dropped if its policy is still the
                // default, or if persistedOnly is set and the entry is unsaved.
                policy.excludedDecoders.isEmpty() && !policy.useCustomDecoder && !policy.avoidTracks ||
                    persistedOnly && !state.persisted
            }
            .mapValues { it.value.policy }

    fun log(message: String) {
        logBuffer.append("REC", message)
    }

    companion object {
        val VIDEO_OWN_FAILURE_CODES = setOf(4001, 4002, 4004)
    }
}
