/*
 * Handles a click on a catalog row, where the row index decides between opening the dropdown and
 * navigating.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.runtime.MutableState

internal class CatalogListItemClick(
    private val tabIndex: Int,
    private val index: Int,
    private val navigateToSeriesCategoryScreen: (String) -> Unit,
    private val item: String,
    private val navigateToMoviesCategoryScreen: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Index 0 opens the menu on both tabs; any other index navigates with the row's text. For
        // example, tabIndex 1, index 3 and item "X" calls the movies callback with "X".
        if (tabIndex == 0) {
            if (index == 0) {
                expanded.value = true
            } else {
                navigateToSeriesCategoryScreen(item)
            }
        } else {
            if (index == 0) {
                expanded.value = true
            } else {
                navigateToMoviesCategoryScreen(item)
            }
        }
    }
}
