/*
 * Emits one DropdownMenuItem per season in list order, none for an empty list, and keeps each
 * click handler stable across recompositions; all state it changes lives in the holders the caller
 * passes in.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renbetia.android.model.Season

/**
 * Content of the season dropdown: one centered item per season. Picking a season selects it,
 * reports it through [onSeasonChanged] and closes the menu.
 */
@Composable
internal fun ColumnScope.SeriesDownloadsMenuContent(
    seasons: List<Season>,
    seasonSelectedDelegate: MutableState<Season?>,
    seasonNumberDelegate: MutableState<String?>,
    isExpandedDelegate: MutableState<Boolean>,
    onSeasonChanged: (Int) -> Unit,
) {
    for (season in seasons) {
        // Keyed on the season and every captured holder and callback, so a new handler is built
        // only when one of them changes.
        val onClick = remember(
            seasonSelectedDelegate,
            season,
            seasonNumberDelegate,
            isExpandedDelegate,
            onSeasonChanged,
        ) {
            {
                seasonSelectedDelegate.value = season
                seasonNumberDelegate.value = season.name
                // Runs after both holders are updated, so a callback that reads them sees the new
                // season.
                onSeasonChanged(season.id)
                isExpandedDelegate.value = false
            }
        }
        // A season with a null name shows an empty label.
        DropdownMenuItem(
            text = { Text(text = season.name ?: "") },
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}
