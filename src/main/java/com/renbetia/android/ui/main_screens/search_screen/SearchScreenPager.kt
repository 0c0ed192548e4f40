/*
 * Renders one page of the search pager as a lazy vertical grid of results. The pager calls invoke
 * with a page index. Index 0 selects the series grid state and any other index selects the movies
 * grid state, so each page keeps its own scroll position when the user switches pages. Both paging
 * item sources, the navigation callbacks, imageUrlEnding and dirty are passed unchanged to the
 * grid's item content, together with the page index.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillWholeMaxSize
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TabBaselineContent
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.renbetia.android.Dimens

class SearchScreenPager(
    private val seriesGridState: LazyGridState,
    private val moviesGridState: LazyGridState,
    private val seriesPagingItems: LazyPagingItems<*>,
    private val moviePagingItems: LazyPagingItems<*>,
    private val navigateToSeriesById: (Int) -> Unit,
    private val imageUrlEnding: String,
    private val dirty: Int,
    private val navigateToMovieByAlphaId: (String) -> Unit
) : Function4<PagerScopeImpl, Int, ComposerImpl, Int, Unit> {
    /**
     * tabIndex here is the page number the pager passes in, not the shared selected-tab state. The
     * composer is used to read the theme's colour scheme for the background.
     */
    override fun invoke(
        pagerScope: PagerScopeImpl,
        tabIndex: Int,
        composer: ComposerImpl,
        i: Int
    ) {
        // Columns are at least 150 dp wide, with as many as fit and the leftover width shared
        // among them. mainPadding is applied on all four sides and also as the gap between rows
        // and between columns. The background is the theme's primary colour, read again at each
        // invocation, and the grid fills all the space it is given.
        LazyVerticalGrid(
            GridCells.Adaptive(150.dp),
            Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .background(composer.consume(LocalColorScheme).primary, RectangleShape)
                .then(FillWholeMaxSize),
            if (tabIndex == 0) seriesGridState else moviesGridState,
            PaddingValuesImpl(
                Dimens.mainPadding,
                Dimens.mainPadding,
                Dimens.mainPadding,
                Dimens.mainPadding,
            ),
            false,
            Arrangement.spacedBy(Dimens.mainPadding),
            Arrangement.spacedBy(Dimens.mainPadding),
            null,
            false,
            TabBaselineContent(
                tabIndex,
                seriesPagingItems,
                moviePagingItems,
                navigateToSeriesById,
                imageUrlEnding,
                dirty,
                navigateToMovieByAlphaId
            ),
            composer,
            1772544,
            400
        )
    }
}
