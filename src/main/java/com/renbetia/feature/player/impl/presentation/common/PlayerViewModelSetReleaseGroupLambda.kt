package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup

/**
 * Returns a reducer for setState. The group is stored whole and by its rg id. Fields not set here
 * keep their current values.
 */
private fun setReleaseGroupStateUpdate(
    it: ReleaseGroup,
    movieIndex: Int,
    localFilmSubtitles: ArrayList<LocalFilmSubtitle?>,
    mseHlsPlaylist: List<MseHlsPlaylist>,
    lastQualityIndex: Int,
    isChangeMovieOrReleaseGroup: Boolean,
): (PlayerState) -> PlayerState = { current ->
    current.copy(
        selectedReleaseGroupId = it.rg,
        movieIndex = movieIndex,
        subtitles = localFilmSubtitles,
        availableQualities = mseHlsPlaylist,
        lastQualityIndex = lastQualityIndex,
        isChangeMovieOrReleaseGroup = isChangeMovieOrReleaseGroup,
        releaseGroup = it
    )
}
