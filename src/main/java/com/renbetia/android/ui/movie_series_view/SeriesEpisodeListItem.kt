package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.renbetia.android.model.EpisodePlayer

/**
 * Список эпизодов сериала.
 *
 * @param seriesEpisodes Список эпизодов сериала.
 * @param navigateToSeriesPlayer Функция для перехода к плееру для просмотра сериала.
 * @param seasonId Идентификатор сезона.
 * @param seriesName Название сериала.
 * @param seasonNumberString Номер сезона в текстовом формате.
 */
@Composable
fun SeriesEpisodeView(
    seriesEpisodes: List<EpisodePlayer>,
    navigateToSeriesPlayer: (String, String, String, String, String) -> Unit,
    seasonId: Int,
    seriesName: String,
    seasonNumberString: String
) {
    LazyColumn {
        // episodeChosenIndex is taken from the episode's own index field, not the list position
        // that itemsIndexed supplies and this lambda ignores. No key is given, so items are
        // tracked by position.
        itemsIndexed(seriesEpisodes) { _, seriesEpisode ->
            SeriesEpisodeItemView(
                seriesEpisode,
                navigateToSeriesPlayer,
                seasonId,
                seriesName,
                seriesEpisode.index,
                seasonNumberString
            )
        }
    }
}
