/*
 * Renders one of four list contents chosen by class id: a row of selectable tabs built in place,
 * or one of three views that receive the same items and selection callback. The composer arguments
 * are not read.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.remember

import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieGenres
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.SeriesGenres
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.SeriesProductionCompanies

private class LogInScreenListContent(
    private val classId: Byte,
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) : Function2<GapComposer?, Int?, Unit> {

    override fun invoke(
        composer: GapComposer?,
        changed: Int?,
    ) {
        // Id 0 builds tabs, ids 1 and 2 pick fixed views, and every other value, negatives
        // included, falls back to SeriesGenres.
        when (classId.toInt()) {
            0 -> {
                items.forEachIndexed { index, item ->
                    val selected = index == selectedIndex

                    // The click lambda is rebuilt only when the index, the selection or the
                    // callback changes. A tap on the already selected tab does nothing, so with
                    // selectedIndex 2 only indices 0, 1, 3 and so on reach onSelect.
                    val handleSelect = remember(index, selectedIndex, onSelect) {
                        { if (index != selectedIndex) onSelect(index) }
                    }

                    Tab(
                        selected = selected,
                        onClick = handleSelect,
                        text = { Text(item) },
                        selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                        unselectedContentColor = Colors.unselectedItem,
                    )
                }
            }

            1 -> MovieGenres(items, onSelect)

            2 -> SeriesProductionCompanies(items, onSelect)

            else -> SeriesGenres(items, onSelect)
        }
    }
}
