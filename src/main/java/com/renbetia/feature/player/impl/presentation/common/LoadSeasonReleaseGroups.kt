/*
 * Fetches a season's episodes from sakhCastRepository and turns them into per-episode
 * release-group sets, a season-wide deduplicated release-group list and per-episode preview info,
 * all written in one setState. Only after that write does it call
 * refreshCurrentEpisodeAvailability. An error result leaves state unchanged and skips the refresh.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.player.impl.presentation.common.model.EpisodePreviewInfo
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup

internal suspend fun PlayerViewModel.loadReleaseGroups(seasonId: Int) {
    when (val response = sakhCastRepository.getSeriesEpisodesBySeasonId(seasonId)) {
        is MyResult.Success -> {
            val episodeEntities = response.data
            // Keyed by parsed episode number. If two entities parse to the same number, the later
            // entity's groups replace the earlier ones.
            val episodeReleaseGroups = mutableMapOf<Int, List<ReleaseGroup>>()
            val uniqueSeasonReleaseGroups = mutableMapOf<String, ReleaseGroup>()

            for (entity in episodeEntities) {
                // Entries whose index is not an integer get no release-group entry, yet
                // episodePreviewsByIndex still holds them (under null) because it takes response.data
                // unfiltered.
                val epNum = entity.index.toIntOrNull() ?: continue
                val groups = entity.rgs.map { rg ->
                    ReleaseGroup(
                        rg.rg,
                        rg.runame,
                        rg.ad
                    )
                }
                episodeReleaseGroups[epNum] = groups
                // The first occurrence of each release group across the season wins.
                for (rg in groups) {
                    if (!uniqueSeasonReleaseGroups.containsKey(rg.rg)) {
                        uniqueSeasonReleaseGroups[rg.rg] = rg
                    }
                }
            }

            setState {
                copy(
                    availableReleaseGroups = uniqueSeasonReleaseGroups.values.toList(),
                    episodeRgsByIndex = episodeReleaseGroups.mapValues { it.value.toSet() },
                    episodePreviewsByIndex = response.data.associate {
                        it.index.toIntOrNull() to EpisodePreviewInfo(it.previewAlt, it.date, it.isViewed)
                    },
                )
            }
            // Runs after setState so it reads the freshly stored release-group sets.
            refreshCurrentEpisodeAvailability()
        }

        is MyResult.Error -> Unit
    }
}
