/*
 * Renders the home screen's continue-watching section for one recent series and one recent movie,
 * plus a shimmer placeholder for loading. ContinueWatchView picks the layout from isTablet():
 * tablets show the available cards side by side in a centred LazyRow, phones show them as pages of
 * a HorizontalPager. Each card view derives a backdrop quality ladder and a two-colour gradient
 * from backdrop metadata before passing them to its card composable. Movie card actions go to a
 * PlayerActions callback, series card actions to a MainAction callback.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.renbetia.core.domain.model.qualityLadder
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.isTablet
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.domain.model.SeriesRecent

/**
 * On tablets the single placeholder sits in a centred LazyRow, matching the row that holds the
 * loaded cards; on phones it is shown directly.
 */
@Composable
fun ContinueWatchLoading(modifier: Modifier = Modifier, isTablet: Boolean) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isTablet) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item {
                    ContinueWatchLoadingItem()
                }
            }
        } else {
            ContinueWatchLoadingItem()
        }
    }
}

@Composable
fun ContinueWatchLoadingItem(modifier: Modifier = Modifier) {
    // With height fixed at 234dp and a 16:9 ratio, the width works out to 234 × 16 / 9 ≈ 416dp,
    // the same size as the real cards. Padding comes before clip, so the rounded shimmer is inset
    // horizontally inside that box.
    Box(
        modifier = modifier
            .height(234.dp)
            .aspectRatio(16f / 9f, false)
            .padding(horizontal = Dimens.dialogButtonHorizontalPadding.dp)
            .clip(RoundedCornerShape(12.dp))
            .shimmerEffect()
    )
}

@Composable
fun ContinueWatchMovieView(
    data: MovieRecent,
    line: String,
    onAction: (PlayerActions) -> Unit
) {
    // Falls back to an empty ladder when the movie has no data or no backdrop.
    val backdropLadder = data.data?.backdrop?.qualityLadder(backdropMaxScale()) ?: emptyList()
    // Missing colours fall back to black, so toColorInt always receives a string; with both ends
    // missing the gradient is flat black.
    val starColor = data.data?.backdrop?.meta?.colors?.background1 ?: "#000000"
    val endColor = data.data?.backdrop?.meta?.colors?.background2 ?: "#000000"
    val gradient = Brush.linearGradient(
        colors = listOf(
            Color(starColor.toColorInt()),
            Color(endColor.toColorInt())
        )
    )
    // The card has a fixed 234 × 416dp size, and the horizontal padding is taken out of that width
    // rather than added to it.
    Card(
        modifier = Modifier
            .height(234.dp)
            .width(416.dp)
            .padding(
                horizontal = Dimens.dialogButtonHorizontalPadding.dp
            ),
        content = {
            ContinueWatchMovieCard(
                movie = data,
                onAction = onAction,
                line = line,
                gradient = gradient,
                backdropLadder = backdropLadder
            )
        }
    )
}

@Composable
fun ContinueWatchSeriesView(
    data: SeriesRecent,
    onAction: (MainAction) -> Unit
) {
    val backdropLadder = data.data?.backdrop?.qualityLadder(backdropMaxScale()) ?: emptyList()
    // Unlike the movie card, the series fallbacks are two different dark shades, so a series
    // without colour metadata still shows a visible gradient.
    val starColor = data.data?.backdrop?.meta?.colors?.background1 ?: "#17061d"
    val endColor = data.data?.backdrop?.meta?.colors?.background2 ?: "#3e2c44"
    val gradient = Brush.linearGradient(
        colors = listOf(
            Color(starColor.toColorInt()),
            Color(endColor.toColorInt())
        )
    )
    Card(
        modifier = Modifier
            .height(234.dp)
            .width(416.dp)
            .padding(
                horizontal = Dimens.dialogButtonHorizontalPadding.dp
            ),
        content = {
            ContinueWatchSeriesCard(
                series = data,
                onAction = onAction,
                backdropFullLadder = backdropLadder,
                colorsSeries = gradient
            )
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContinueWatchView(
    movieData: MovieRecent,
    seriesData: SeriesRecent,
    line: String,
    onActionPlayer: (PlayerActions) -> Unit,
    onAction: (MainAction) -> Unit
) {
    val tablet = isTablet()
    // The order here sets the pager order: series is page 0 and movie is page 1 when both exist. A
    // lone movie becomes page 0, and with neither the list is empty and the pager has no pages.
    val contentTypes = buildList {
        if (seriesData.data != null) add(ContentType.Series)
        if (movieData.data != null) add(ContentType.Movie)
    }

    // The page-count lambda reads contentTypes, which is rebuilt on every recomposition, so the
    // count follows whichever items currently have data.
    val pagerState = rememberPagerState { contentTypes.size }
    // Mirrors the pager's page. A swipe changes pagerState.currentPage, and the second effect
    // copies it here. That copy relaunches the first effect, which animates to the page already
    // shown. Nothing else in this file writes this value.
    var currentPage by remember { mutableIntStateOf(0) }

    LaunchedEffect(currentPage) {
        pagerState.animateScrollToPage(currentPage)
    }
    LaunchedEffect(pagerState.currentPage) {
        currentPage = pagerState.currentPage
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (tablet) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tablet row checks the data directly instead of reading contentTypes, but it
                // keeps the same series-then-movie order.
                if (seriesData.data != null) {
                    item {
                        ContinueWatchSeriesView(
                            data = seriesData,
                            onAction = onAction
                        )
                    }
                }

                if (movieData.data != null) {
                    item {
                        ContinueWatchMovieView(
                            data = movieData,
                            line = line,
                            onAction = onActionPlayer
                        )
                    }
                }
            }
        } else {
            // Each page index is below contentTypes.size because the pager state takes its page
            // count from that list, so contentTypes[page] stays in range.
            HorizontalPager(
                state = pagerState,
                pageContent = { page ->
                    when (contentTypes[page]) {
                        ContentType.Series -> ContinueWatchSeriesView(
                            data = seriesData,
                            onAction = onAction
                        )

                        ContentType.Movie -> ContinueWatchMovieView(
                            data = movieData,
                            line = line,
                            onAction = onActionPlayer
                        )
                    }
                }
            )
        }
    }
}
