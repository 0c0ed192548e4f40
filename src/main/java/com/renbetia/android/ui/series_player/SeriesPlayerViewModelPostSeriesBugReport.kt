/*
 * Packs the user's text, the current episode ID and a player settings string into a ticket and
 * posts it through the repository.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import com.renbetia.android.model.SeriesTicketRequest
import kotlinx.coroutines.launch

fun SeriesPlayerViewModel.postSeriesBugReport(
    isVPN: Boolean,
    userTextInput: String,
) {
    viewModelScope.launch {
        val episodeId = seriesWatchState.value.currentEpisodeId.toString()
        // Example result: "UA: <agent>; format: hls; vpn: true;".
        val configs = "UA: ${appInfo.userAgent}; format: hls; vpn: $isVPN;"

        val ticketBug = SeriesTicketRequest(userTextInput, episodeId, configs)

        sakhCastRepository.postSeriesBugReport(ticketBug)
    }
}
