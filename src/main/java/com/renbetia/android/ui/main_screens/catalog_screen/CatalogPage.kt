/*
 * Renders one pager page as a CatalogList, choosing the category list by the page number.
 */
package com.renbetia.android.ui.main_screens.catalog_screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
internal fun PagerScope.CatalogPage(
    page: Int,
    catalogScreenState: CatalogScreenViewModel.CatalogScreenState,
    navigateToMoviesCategoryScreen: (String) -> Unit,
    navigateToSeriesCategoryScreen: (String) -> Unit,
    tabIndex: MutableIntState
) {
    // Page 0 shows series categories and any other page shows movies. tabIndex comes from the
    // shared state rather than from page, and reading intValue here makes this recompose when the
    // tab changes.
    CatalogList(
        categories = if (page == 0) catalogScreenState.seriesCategories else catalogScreenState.moviesCategories,
        tabIndex = tabIndex.intValue,
        navigateToMoviesCategoryScreen = navigateToMoviesCategoryScreen,
        navigateToSeriesCategoryScreen = navigateToSeriesCategoryScreen,
    )
}
