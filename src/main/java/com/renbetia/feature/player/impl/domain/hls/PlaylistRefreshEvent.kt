/*
 * Represents one playlist refresh outcome, Refreshed or Failed, each summarised in one log line by
 * describe. Both toString overrides reuse describe, so printed events show urls with the st
 * signature value masked.
 */
package com.renbetia.feature.player.impl.domain.hls

import com.renbetia.core.domain.util.DataError

sealed interface PlaylistRefreshEvent {
    fun describe(): String

    data class Refreshed(
        val oldUrl: String,
        val newUrl: String,
        val changed: Boolean,
        val expireSec: Long?,
        val trigger: PlaylistRefreshTrigger,
    ) : PlaylistRefreshEvent {
        override fun describe(): String =
            "refreshed trigger=${trigger.label} changed=$changed expire=$expireSec old=${oldUrl.mask()} new=${newUrl.mask()}"

        override fun toString(): String = "Refreshed(${describe()})"
    }

    data class Failed(
        val oldUrl: String,
        val trigger: PlaylistRefreshTrigger,
        val error: DataError.Network,
    ) : PlaylistRefreshEvent {
        override fun describe(): String =
            "refresh failed trigger=${trigger.label} kind=${error.kind} code=${error.diagnostics?.code ?: "-"} old=${oldUrl.mask()}"

        override fun toString(): String = "Failed(${describe()})"
    }
}
