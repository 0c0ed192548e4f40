/*
 * Bundles many one-argument transforms behind one Function1, and the classId byte given at
 * construction picks which one runs. Most branches take a PlayerState and return a copy through
 * copy$default. In its two trailing masks, a set bit keeps the state's current value for that
 * parameter and a cleared bit takes the argument passed there, so -1 keeps a whole group of 32.
 * The remaining branches build log text: they mask a regex match, shorten a stack frame, and
 * hex-dump a byte array. The hex dump reuses this class with classId 4 to format each byte.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.DialogType

/**
 * classId is fixed for the life of the instance and selects one branch of invoke; any value
 * outside 0..28, negatives included, falls through to the else branch.
 */
class PlayerViewModelExternalSyntheticLambda3(val classId: Byte) : Function1<Any?, Any?> {

    /**
     * The argument is cast to the type the chosen branch expects, so passing anything else throws
     * ClassCastException; each branch builds a new value rather than changing its input.
     */
    override fun invoke(obj: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val state = obj as PlayerState
                // The first mask of -1 keeps fields 0 to 31. The second mask, 134217471, is
                // 0x7FFFFFF minus 256, so bit 8 is its only cleared bit and just one later field
                // takes its passed value. This branch differs from cases 27 and 28 only by passing
                // false where they pass true.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217471)
            }
            1 -> {
                // Keeps the captured prefix and hides the value that follows it
                val result = obj as MatchResult
                // groupValues[0] is the whole match, so index 1 needs the pattern to have at least
                // one capture group or it throws IndexOutOfBoundsException; a group that took no
                // part in the match gives an empty string.
                return result.groupValues[1] + "st=***"
            }
            2 -> {
                val frame = obj as StackTraceElement
                val className = frame.className
                val cls = className.substringAfterLast('.', className)
                val methodName = frame.methodName
                // StackTraceElement reports a negative line number when the line is unknown (-2
                // for native methods), and that value is appended unchanged.
                val lineNumber = frame.lineNumber
                val sb = StringBuilder(cls)
                sb.append(".").append(methodName)
                sb.append(":").append(lineNumber)
                return sb.toString()
            }
            3 -> {
                // Hex dump of at most the first 64 bytes, followed by the total size when cut
                val probe = obj as ByteArray
                // Branch 4 formats a single byte, so one instance with classId 4 is built per call
                // and applied to every byte below.
                val byteFormatter = PlayerViewModelExternalSyntheticLambda3(4)
                // take(64) keeps at most 64 bytes, and each becomes two hex digits, so a full
                // prefix is 128 characters and an empty array gives an empty string.
                val joined = probe.take(64).joinToString("") { byteFormatter(it) as CharSequence }
                // The suffix is added only when bytes were cut: a 100-byte array gives 128 hex
                // characters followed by …(100B), while an array of exactly 64 bytes gets no
                // suffix.
                return joined + (if (probe.size > 64) "\u2026(" + probe.size + "B)" else "")
            }
            4 -> {
                // %x on a Byte treats a negative value as unsigned over 8 bits, and %02 pads to
                // two digits, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", obj as Byte)
            }
            5 -> {
                val state = obj as PlayerState
                // -262145 is the complement of 1 shl 18, so only bit 18 of the first mask is
                // cleared and one field takes the passed true; case 26 is identical.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, true, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -262145, 134217727)
            }
            6 -> {
                val state = obj as PlayerState
                // The second mask, 121634815, is 12582912 (4194304 + 8388608) below 0x7FFFFFF,
                // which clears bits 22 and 23, so two later fields are reset to the plain false,
                // zero or null values passed.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 121634815)
            }
            7 -> {
                val state = obj as PlayerState
                // -4194305 clears only bit 22 of the first mask. Cases 15 to 18 share these masks
                // and differ from this branch only in the DialogType passed: MENU, PLAYBACK_SPEED,
                // SUBTITLE and AUDIO_TRACK instead of QUALITY.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, DialogType.QUALITY, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -4194305, 134217727)
            }
            8 -> {
                val state = obj as PlayerState
                // The second mask, 134217711, is 0x7FFFFFF minus 16, which clears bit 4, so a
                // single later field is reset to its passed value; cases 9 and 25 do the same.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217711)
            }
            9 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217711)
            }
            10 -> {
                val state = obj as PlayerState
                // -8388609 clears only bit 23 of the first mask; case 11 shares these masks and
                // differs only by passing false in place of this true.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, true, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -8388609, 134217727)
            }
            11 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -8388609, 134217727)
            }
            12 -> {
                val state = obj as PlayerState
                // Reads the current isOrientationLocked and passes its negation; -65 clears bit 6
                // alone, so this toggle is the only change and repeated calls flip the value back
                // and forth.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, !state.isOrientationLocked, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -65, 134217727)
            }
            13 -> {
                val state = obj as PlayerState
                // Toggles isInterfaceLock in the same way; -33 clears only bit 5, the position of
                // the negated argument.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, !state.isInterfaceLock, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -33, 134217727)
            }
            14 -> {
                val state = obj as PlayerState
                // Toggles shouldEnterPipMode; -129 clears only bit 7, so every other field keeps
                // its current value.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, !state.shouldEnterPipMode, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -129, 134217727)
            }
            15 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, DialogType.MENU, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -4194305, 134217727)
            }
            16 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, DialogType.PLAYBACK_SPEED, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -4194305, 134217727)
            }
            17 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, DialogType.SUBTITLE, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -4194305, 134217727)
            }
            18 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, DialogType.AUDIO_TRACK, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -4194305, 134217727)
            }
            19 -> {
                val state = obj as PlayerState
                // The second mask, 125828991, is 8388736 (8388608 + 128) below 0x7FFFFFF, which
                // clears bits 7 and 23, so two later fields take the passed values, one of which
                // is true; cases 20 and 24 are identical.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, true, null, null, -1, 125828991)
            }
            20 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, true, null, null, -1, 125828991)
            }
            21 -> {
                val state = obj as PlayerState
                // -1610612737 leaves bits 29 and 30 of the first mask cleared, so two fields take
                // their passed arguments, one of them a fresh emptyList().
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, emptyList(), null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1610612737, 134217727)
            }
            22 -> {
                val state = obj as PlayerState
                // -16777217 clears only bit 24, so one field takes emptyList() and all others are
                // kept.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, emptyList(), null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -16777217, 134217727)
            }
            23 -> {
                val state = obj as PlayerState
                // -3 clears only bit 1, so the second parameter takes the false passed in that
                // position and nothing else changes.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -3, 134217727)
            }
            24 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, true, null, null, -1, 125828991)
            }
            25 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217711)
            }
            26 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, true, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -262145, 134217727)
            }
            27 -> {
                val state = obj as PlayerState
                // Uses the same masks as case 0 and differs only by passing true where case 0
                // passes false; case 28 matches this branch exactly.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, true, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217471)
            }
            28 -> {
                val state = obj as PlayerState
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, true, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217471)
            }
            else -> {
                val state = obj as PlayerState
                // The second mask, 134217463, is 264 (8 + 256) below 0x7FFFFFF, which clears bits
                // 3 and 8, so this resets the same later field as case 0 plus one more.
                return PlayerState.`copy$default`(state, null, false, 0, 0L, 0L, false, false, false, null, null, 0, null, 0, null, 0, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false, 0.0f, false, null, null, -1, 134217463)
            }
        }
    }
}
