package com.renbetia.feature.player.impl.presentation.common.utils

/**
 * One step of the fallback sequence: which codec died and which one replaced it.
 */
data class FallbackStep(
    val mimeType: String,
    val from: String,
    /** The decoder we switched to; null means the chain is exhausted. */
    val to: String?,
    val reason: String,
    val layer: Byte,
    val isInitFailure: Boolean,
    val atMs: Long,
) {
    val detail: String
        get() {
            val init = if (isInitFailure) ", init" else ""
            return "reason=$reason, layer=${layer.toInt()}$init"
        }

    /**
     * Example: reason "decode", layer 2, init failure, to null gives "a -> exhausted
     * (reason=decode, layer=2, init)".
     */
    override fun toString(): String {
        val target = to ?: "exhausted"
        return "$from -> $target ($detail)"
    }
}
