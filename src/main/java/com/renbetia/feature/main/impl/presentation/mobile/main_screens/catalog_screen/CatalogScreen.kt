/*
 * Draws the catalog tab: a titled tab row above a two-page horizontal pager, each page a grid of
 * category rows followed by genre cards. The selected tab comes from the caller and is kept in
 * step with the pager in both directions. A tapped category is wrapped as a series or movie
 * category screen, chosen by the page, and handed to onNavigate. Back presses go to onBack.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.mobile.designsystem.components.GrayHeader
import com.renbetia.feature.main.impl.presentation.common.Genres
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.ScreenNameTabRow

/**
 * The catalog tab: series (tab 0) and movies (tab 1), each a menu of the catalog's sorts and its
 * genres; a choice opens that category's list. The tab index is kept by the caller, which shares
 * it with the favorites tab.
 */
@Composable
fun CatalogScreen(
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    tabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onBack: () -> Unit,
) {
    // This handler is always enabled, so while the screen is composed it takes every back press
    // and passes it to onBack.
    BackHandler { onBack() }

    // initialPage counts only when the state is first created; later tab changes reach the pager
    // through the effect below.
    val pagerState = rememberPagerState(initialPage = tabIndex, pageCount = { 2 })
    // The pager follows the selected tab, and a swipe selects the tab it lands on.
    LaunchedEffect(tabIndex) { if (pagerState.currentPage != tabIndex) pagerState.animateScrollToPage(tabIndex) }
    // Runs when a swipe or animation settles. The check keeps onTabSelected from firing when the
    // page already equals tabIndex, as after the animation above lands on it.
    LaunchedEffect(pagerState.settledPage) { if (pagerState.settledPage != tabIndex) onTabSelected(pagerState.settledPage) }

    Column(modifier = Modifier.padding(paddingValues)) {
        // Tapping a tab only reports its index; the pager moves once the caller passes that index
        // back as tabIndex.
        ScreenNameTabRow(title = "каталог", index = tabIndex, onClick = onTabSelected)
        HorizontalPager(state = pagerState) { page ->
            CatalogList(page) { category ->
                onNavigate(if (page == 0) SeriesCategoryScreen(category) else MovieCategoryScreen(category))
            }
        }
    }
}

/**
 * The menu of page [index] (0 series, 1 movies): the sorts of the catalog as rows, then, under the
 * main list's first entry ("Все жанры"), a card for each genre.
 */
@Composable
fun CatalogList(index: Int, onCategoryClick: (String) -> Unit) {
    // Index 0 picks the series lists and any other value the movie lists; movie genres are the
    // keys of a map, in its iteration order.
    val main = if (index == 0) Genres.mainSeriesGenresList else Genres.mainMovieGenresList
    val genres = if (index == 0) Genres.seriesGenres else Genres.movieGenresMap.keys.toList()
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first main entry is left out here and shown instead as the header above the genres,
        // and each row spans the full grid width. Example: a main list [header, A, B] gives rows A
        // and B, then the header.
        items(main.drop(1), span = { GridItemSpan(maxLineSpan) }) { category ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClick(category) }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = category, fontFamily = FontFamily(Font(R.font.mulish_semi_bold)))
                Icon(painter = painterResource(R.drawable.ic_right_arrow), contentDescription = null)
            }
        }
        // The header spans all columns, so it sits on its own line between the rows and the cards.
        item(span = { GridItemSpan(maxLineSpan) }) {
            GrayHeader(text = main.first(), modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
        }
        // Genre cards fill the adaptive columns, each at least 150 dp wide. Example: a 360 dp
        // width less 32 dp of padding leaves 328 dp, and (328 + 8) / (150 + 8) gives 2 columns. A
        // tap reports the genre's own name as the category.
        items(genres) { genre -> GenreCard(genre, { onCategoryClick(genre) }) }
    }
}

/**
 * A 56 dp card in the theme's secondary color with the label centered and 8 dp side padding. The
 * whole card is clickable, and the caller's modifier comes before the height.
 */
@Composable
fun GenreCard(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .height(56.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary),
    ) {
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {
            Text(text = text, textAlign = TextAlign.Center, fontFamily = FontFamily(Font(R.font.mulish_semi_bold)))
        }
    }
}
