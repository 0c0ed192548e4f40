/*
 * Renders a paged, swipe-to-delete list of watch-history entries with Jetpack Compose.
 * HistoryGroupItems chooses between a loading screen, an empty-history message and a lazy grid,
 * and draws each entry with HistoryItem. HistoryItem sends a tap to the series player or to the
 * movie screen, depending on the entry type. Deletion takes two steps: a swipe only marks the id
 * through markItemForRemoval, and a delayed effect in the parent then calls deleteMarkedItems. A
 * trailing grid item calls loadNextPage when the end of the list is composed and no load is
 * running.
 */
package com.renbetia.android.ui.main_screens.history_screen

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.Dimens
import com.renbetia.android.R
import com.renbetia.android.model.HistoryItem
import com.renbetia.android.ui.general.calculateTimePassed
import com.renbetia.android.ui.general.LoadingScreen
import kotlinx.coroutines.delay
import java.time.Instant

/**
 * Paired with backdropColors2: HistoryItem picks one random entry from each list as the top and
 * bottom of the gradient shown while a poster loads. The two picks are independent, so their
 * indices need not match.
 */
val backdropColors1 = listOf(
    Color(0xFF616161),
    Color(0xFF78909C),
    Color(0xFF5D4037),
    Color(0xFF546E7A),
    Color(0xFF0D47A1),
    Color(0xFF1B5E20),
    Color(0xFF212121)

)
val backdropColors2 = listOf(
    Color(0xFF757575),
    Color(0xFF90A4AE),
    Color(0xFF4E342E),
    Color(0xFF455A64),
    Color(0xFF1565C0),
    Color(0xFF2E7D32),
    Color(0xFF424242)
)

/**
 * Keeps no state of its own. The list, the loading flag and the set of marked ids all come from
 * the caller, which must update historyItems and itemsToRemove for the screen to change.
 */
@Composable
fun HistoryGroupItems(
    paddingValues: PaddingValues,
    imageUrlEnding: String,
    historyItems: List<HistoryItem>,
    navigateToSeriesPlayer: (seasonId: String, seasonTitle: String, episodeIndex: String, rg: String, seasonIndex: String) -> Unit,
    navigateToMovieByAlphaId: (movieId: String) -> Unit,
    isLoading: Boolean,
    loadNextPage: () -> Unit,
    itemsToRemove: Set<String>,
    markItemForRemoval: (String) -> Unit,
    deleteMarkedItems: () -> Unit
) {

        Surface(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primary),
            color = MaterialTheme.colorScheme.primary
        ) {

            // The order of branches matters. An empty list shows the loading screen while loading
            // and the empty message when idle. A non-empty list always shows the grid, even while
            // another page is loading.
            when {
                isLoading && historyItems.isEmpty() -> {
                    LoadingScreen()
                }

                historyItems.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "История просмотров пуста",
                            modifier = Modifier.padding(16.dp),
                            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                else -> {
                    val orientation = LocalConfiguration.current.orientation
                    // One column in portrait and two in any other orientation value.
                    val columns = if (orientation == Configuration.ORIENTATION_PORTRAIT) GridCells.Fixed(1) else GridCells.Fixed(2)

                    LazyVerticalGrid(
                        columns = columns,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Keying by id ties each row's swipe state and random backdrop to its
                        // entry when items are removed or pages are appended. Ids must be unique,
                        // because the lazy grid rejects duplicate keys.
                        items(
                            historyItems,
                            key = { it.id }
                        ) { historyItem ->
                            HistoryItem(
                                item = historyItem,
                                imageUrlEnding = imageUrlEnding,
                                navigateToSeriesPlayer = navigateToSeriesPlayer,
                                navigateToMovieByAlphaId = navigateToMovieByAlphaId,
                                onDelete = { markItemForRemoval(historyItem.id) },
                                modifier = Modifier
                            )
                        }

                        // Reaching the end of the list requests the next page
                        item {
                            // The footer item is composed only when it scrolls into view, so it
                            // acts as the end-of-list trigger. If isLoading turns true and then
                            // false while the footer stays visible, the effect leaves and
                            // re-enters composition, and it requests another page.
                            if (!isLoading) {
                                LaunchedEffect(Unit) {
                                    loadNextPage()
                                }
                            }
                        }
                    }

                }
            }
        }

        // Keyed on the set, so any new set that is not equal to the previous one cancels the
        // pending wait and starts a fresh 350 ms delay. A quick run of swipes therefore ends in a
        // single deleteMarkedItems call after the last mark. The delay gives the swipe-out time to
        // finish before the list changes. An empty set does nothing.
        LaunchedEffect(itemsToRemove) {
            if (itemsToRemove.isNotEmpty()) {
                delay(350)
                deleteMarkedItems()
            }
        }
}

@SuppressLint("NewApi")
@Composable
fun HistoryItem(
    item: HistoryItem,
    imageUrlEnding: String,
    navigateToSeriesPlayer: (seasonId: String, seasonTitle: String, episodeIndex: String, rg: String, seasonIndex: String) -> Unit,
    navigateToMovieByAlphaId: (movieId: String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier
) {
    // The poster URL is logoAlt with imageUrlEnding appended directly; no separator is inserted
    // between them.
    val imageUrl = item.logoAlt + imageUrlEnding
    // Unkeyed remember: the gradient is drawn once when the row enters composition and is kept
    // while the row lives, even if item changes. Because the grid is keyed by id, each entry keeps
    // its own colours.
    val backdropBrush = remember {
        Brush.verticalGradient(
            colors = listOf(
                backdropColors1.random(),
                backdropColors2.random()
            )
        )
    }
    // Example: serialName "Show", seasonIndex "2" and episodeIndex "5" give "Show | S2E5". Null
    // parts become empty, so all nulls give " | SE". The title is built for movies too, but it is
    // shown only when isSeries is true.
    val serialsTitle = remember(item) { (item.serialName ?: "") + " | S${item.seasonIndex ?: ""}E${item.episodeIndex ?: ""}" }
    // Only the exact string "serial" counts as a series; every other type value falls to the movie
    // branch.
    val isSeries = remember(item.type) { item.type == "serial" }

    // Instant.now() is read again on each recomposition of this row, which re-keys the remember
    // below. Nothing here runs a timer, so the elapsed-time text refreshes only when something
    // else recomposes the row.
    val currentTime by rememberUpdatedState(Instant.now())
    val timePassed = remember(item.datetimeIso8601, currentTime) {
        calculateTimePassed(item.datetimeIso8601, currentTime)
    }

    // Only a swipe from end to start is confirmed. Confirming calls onDelete, which merely marks
    // the id; the row disappears later, when the parent's delayed deleteMarkedItems updates
    // historyItems. Returning false for the other values keeps the box from settling in them.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            when (dismissValue) {
                SwipeToDismissBoxValue.EndToStart -> {
                    onDelete()
                    true
                }
                SwipeToDismissBoxValue.StartToEnd -> false
                SwipeToDismissBoxValue.Settled -> false
            }
        }
    )

    // dismissDirection follows the current drag, so the background switches to the error colour as
    // soon as the row is pulled from end toward start. Start-to-end dismissal is disabled below,
    // so otherwise the primary colour shows.
    val backgroundColor = when (dismissState.dismissDirection) {
        SwipeToDismissBoxValue.StartToEnd -> MaterialTheme.colorScheme.primary
        SwipeToDismissBoxValue.EndToStart -> MaterialTheme.colorScheme.error
        SwipeToDismissBoxValue.Settled -> MaterialTheme.colorScheme.primary
    }

    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null,
                        tint = Color.White
                    )
            }
        },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.secondary,
                    shape = RoundedCornerShape(10.dp)
                )
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    // Series entries open the player with season and episode positions, and use
                    // empty strings for a missing name, episode, mediaRg or season index. All
                    // other entries open the movie by movieId.
                    if (isSeries) {
                        navigateToSeriesPlayer(
                            item.seasonId.toString(),
                            item.serialName ?: "",
                            item.episodeIndex ?: "",
                            item.mediaRg ?: "",
                            item.seasonIndex ?: ""
                        )
                    } else {
                        navigateToMovieByAlphaId(item.movieId.toString())
                    }
                },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While the poster loads, the remembered random gradient fills the fixed-size slot. No
            // error slot is supplied.
            SubcomposeAsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                    .width(Dimens.historyLogoWidth)
                    .height(Dimens.historyLogoHeight)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillBounds,
                loading = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backdropBrush)
                    )
                }
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Series show the built "name | SxEy" title; movies show movieRuTitle, or an empty
                // string when it is null.
                Text(
                    text = if (isSeries) serialsTitle else item.movieRuTitle ?: "",
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    textAlign = TextAlign.Center
                )

                // The text comes from calculateTimePassed, computed above from the entry's
                // ISO-8601 timestamp and the current instant.
                Text(
                    text = timePassed,
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                )
            }
        }
    }
}
