/*
 * Fills a dropdown with one entry per genre, taking series genres on tab 0 and the keys of
 * movieGenresMap on every other tab.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renbetia.android.Genres

@Composable
internal fun ColumnScope.CatalogMenuContent(
    tabIndex: Int,
    expanded: MutableState<Boolean>,
    selectedCategory: MutableState<String>,
    navigateToSeriesCategoryScreen: (String) -> Unit,
    navigateToMoviesCategoryScreen: (String) -> Unit
) {
    if (tabIndex == 0) {
        for (genre in Genres.seriesGenres) {
            // The click steps run in this order: close the menu, store the genre as the selected
            // category, then navigate. This way the menu and selection are updated before the
            // series callback runs.
            DropdownMenuItem(
                onClick = {
                    expanded.value = false
                    selectedCategory.value = genre
                    navigateToSeriesCategoryScreen(genre)
                },
                content = CategoryLabel(genre, 1)
            )
        }
    } else {
        // For movies only the map's keys are shown and sent, so the map's values play no part
        // here.
        for (genre in Genres.movieGenresMap.keys) {
            DropdownMenuItem(
                onClick = {
                    expanded.value = false
                    selectedCategory.value = genre
                    navigateToMoviesCategoryScreen(genre)
                },
                content = CategoryLabel(genre, 2)
            )
        }
    }
}
