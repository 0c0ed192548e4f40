/*
 * Starts the series player: hides the system UI, copies the window brightness into shared state,
 * loads series data only while no episode list exists, then creates the media session for the
 * player.
 */
package com.renbetia.android.ui.series_player

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.viewModelScope
import com.renbetia.android.data.hideSystemUi
import kotlinx.coroutines.launch

/** Точка входа плеера, при запуске плеера обеспечивает запуск основных компонентов */
fun initSeriesPlayer(
    context: Context,
    activity: Activity?,
    model: SeriesPlayerViewModel,
    seasonId: String,
    seriesTitle: String,
    episodeIndex: Int,
    rgChosen: String,
    brightness: ParcelableSnapshotMutableFloatState
) {
    hideSystemUi(context)
    // Without an activity or window, brightness falls back to 0.5.
    brightness.value = activity?.window?.attributes?.screenBrightness ?: 0.5F
    if (model.seriesWatchState.value.episodeList == null) {
        model.viewModelScope.launch {
            setSeriesDataCoroutine(model, seasonId, seriesTitle, episodeIndex, rgChosen)
        }
    }
    model.mediaSessionManager.createMediaSession(model.player)
}
