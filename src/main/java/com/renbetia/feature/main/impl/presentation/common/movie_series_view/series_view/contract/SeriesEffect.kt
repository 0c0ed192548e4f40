/*
 * Defines the one-off effects the series screen can emit through the UIEffect contract. One effect
 * asks to open the player for a chosen episode, carrying the title, playback position, season and
 * episode identifiers and the chosen rg string; the other is a logout signal. NavigateToPlayer is
 * a plain class with hand-written equality, hashing and string form, so it compares by value like
 * a data class while also covering a contentType property fixed in its body.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.ContentType

sealed interface SeriesEffect : UIEffect {
    class NavigateToPlayer(
        val title: String,
        val position: Int,
        val seriesSeasonId: Int,
        val seriesEpisodeChosenIndex: Int,
        val seriesRgChosen: String,
        val seriesSeasonNumber: String,
        val seriesAlphaId: String
    ) : SeriesEffect {
        /**
         * Fixed to SERIES for every instance; it is declared in the body rather than the
         * constructor, so callers cannot set it.
         */
        val contentType = ContentType.SERIES

        // contentType takes part in equality, hashing and the string form
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToPlayer) return false
            return contentType == other.contentType &&
                title == other.title &&
                position == other.position &&
                seriesSeasonId == other.seriesSeasonId &&
                seriesEpisodeChosenIndex == other.seriesEpisodeChosenIndex &&
                seriesRgChosen == other.seriesRgChosen &&
                seriesSeasonNumber == other.seriesSeasonNumber &&
                seriesAlphaId == other.seriesAlphaId
        }

        /**
         * Folds in the fields with the usual 31 multiplier, in the same order that equals compares
         * them, and adds Int fields directly as their own hash.
         */
        override fun hashCode(): Int {
            var result = contentType.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + position
            result = 31 * result + seriesSeasonId
            result = 31 * result + seriesEpisodeChosenIndex
            result = 31 * result + seriesRgChosen.hashCode()
            result = 31 * result + seriesSeasonNumber.hashCode()
            result = 31 * result + seriesAlphaId.hashCode()
            return result
        }

        override fun toString(): String =
            "NavigateToPlayer(contentType=$contentType, title=$title, position=$position, " +
                "seriesSeasonId=$seriesSeasonId, seriesEpisodeChosenIndex=$seriesEpisodeChosenIndex, " +
                "seriesRgChosen=$seriesRgChosen, seriesSeasonNumber=$seriesSeasonNumber, " +
                "seriesAlphaId=$seriesAlphaId)"
    }

    data object Logout : SeriesEffect
}
