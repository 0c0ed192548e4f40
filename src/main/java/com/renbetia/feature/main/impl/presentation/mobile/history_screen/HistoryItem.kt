/*
 * Renders the viewing-history list and its rows in Compose. HistoryGroupItems shows either an
 * empty message or a grid of HistoryItem rows. It hides any row whose id is in itemsToRemove, and
 * sends DeleteMarkedItems whenever that set changes and is non-empty. A tapped row opens the
 * player for a series entry or the movie screen otherwise, and sends ShowError when a required id
 * is missing. Swiping a row from end to start sends MarkItemForRemoval through the same onAction
 * callback; once that id appears in itemsToRemove, the row is hidden and deletion is requested.
 */
package com.renbetia.feature.main.impl.presentation.mobile.history_screen

import android.content.res.Configuration
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.mobile.designsystem.components.calculateTimePassed
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryAction
import java.time.Instant

/**
 * Start colors of the loading-placeholder gradient; each row picks one at random and pairs it with
 * a random pick from backdropColors2.
 */
private val backdropColors1 = listOf(
    Color(0xFF616161),
    Color(0xFF78909C),
    Color(0xFF5D4037),
    Color(0xFF546E7A),
    Color(0xFF0D47A1),
    Color(0xFF1B5E20),
    Color(0xFF212121),
)

/**
 * End colors of the same gradient; it holds seven entries like backdropColors1, but the two random
 * picks are independent, so any start color can meet any end color.
 */
private val backdropColors2 = listOf(
    Color(0xFF757575),
    Color(0xFF90A4AE),
    Color(0xFF4E342E),
    Color(0xFF455A64),
    Color(0xFF1565C0),
    Color(0xFF2E7D32),
    Color(0xFF424242),
)

/**
 * Lays out the history list, choosing the grid's column count from orientation and adding the
 * caller's insets to its padding.
 */
@Composable
fun HistoryGroupItems(
    values: PaddingValues,
    list: List<HistoryItem>,
    isRefreshing: Boolean,
    itemsToRemove: Set<Long>,
    isLoadingMore: Boolean,
    onAction: (HistoryAction) -> Unit,
) {
    // Keyed on the set, so the effect restarts whenever the set changes by equality; a non-empty
    // set asks for deletion of the marked items, and an emptied set does nothing.
    LaunchedEffect(itemsToRemove) {
        if (itemsToRemove.isNotEmpty()) {
            onAction(HistoryAction.DeleteMarkedItems)
        }
    }
    val historyColor = MaterialTheme.colorScheme.primary
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(historyColor),
        color = historyColor,
    ) {
        // With no entries only the message is drawn, so itemsToRemove and both loading flags have
        // no visible effect here.
        if (list.isEmpty()) {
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
        } else {
            val configuration = LocalConfiguration.current
            // Any orientation other than portrait, including an undefined one, falls into the
            // two-column branch.
            val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            val columns = if (isPortrait) {
                GridCells.Fixed(1)
            } else {
                GridCells.Fixed(2)
            }
            // Scaffold insets add to a fixed 16dp margin: a 48dp bottom inset gives 64dp of bottom
            // padding, while the sides stay at 16dp.
            val bottom = 16.dp + values.calculateBottomPadding()
            val horizontal = 16.dp
            val top = 16.dp + values.calculateTopPadding()
            LazyVerticalGrid(
                columns = columns,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = horizontal,
                    top = top,
                    end = horizontal,
                    bottom = bottom
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                items(list) { item ->
                    // Items pending removal are hidden right away
                    if (!itemsToRemove.contains(item.id)) {
                        // When neighbouring rows change, the row slides to its new slot over
                        // 250ms, with no fade in or out.
                        HistoryItem(
                            modifier = Modifier.animateItem(
                                fadeInSpec = null,
                                placementSpec = tween(250),
                                fadeOutSpec = null
                            ),
                            item = item,
                            onAction = onAction
                        )
                    }
                }
            }
            // The spinner needs both flags to be true, and it is composed after the grid so it
            // sits centered on top of it.
            if (isRefreshing && isLoadingMore) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(68.dp),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

/**
 * One swipeable history row; the click handler and the swipe handler are remembered against the
 * item, so they are rebuilt only when it or onAction changes.
 */
@Composable
fun HistoryItem(
    modifier: Modifier,
    item: HistoryItem,
    onAction: (HistoryAction) -> Unit
) {
    val type = item.type
    // Only the exact string "serial" counts as a series; every other type value follows the movie
    // path.
    val isSerial = remember(type) { type == "serial" }
    // Remembered without keys, so the random color pair is chosen once while the row stays in
    // composition and does not change on recomposition.
    val cachedBrush = remember {
        Brush.linearGradient(
            colors = listOf(
                backdropColors1.random(),
                backdropColors2.random()
            )
        )
    }

    // Missing parts become empty text: name "X", season "2" and episode "5" give "X | S2E5", while
    // a null season and episode give "X | SE".
    val description = remember(item) {
        "${item.serialName ?: ""} | " +
                "S${item.seasonIndex ?: ""}E${item.episodeIndex ?: ""}"
    }

    // Instant.now() is read on every recomposition, so the elapsed-time text below is recomputed
    // each time the row recomposes and is not refreshed otherwise.
    val now by rememberUpdatedState(Instant.now())

    val datetimeIso8601 = item.datetimeIso8601

    val timePassed = remember(datetimeIso8601, now) {
        calculateTimePassed(datetimeIso8601, now)
    }

    val onClick: () -> Unit = remember(isSerial, item, onAction) {
        {
            if (isSerial) {
                val seasonId = item.seasonId
                val serialAlphaId = item.serialAlphaId
                val mediaRg = item.mediaRg
                val episodeIndex = item.episodeIndex
                // seasonId, episodeIndex and mediaRg must all be non-null to open the player;
                // inside PlayerScreen, seasonIndex falls back to "1" and serialAlphaId to an empty
                // string, while the raw serialAlphaId is also passed alongside.
                if (seasonId != null && episodeIndex != null && mediaRg != null) {
                    onAction(
                        HistoryAction.NavigateToPlayer(
                            playerScreen = PlayerScreen(
                                contentType = ContentType.Series,
                                title = item.serialName ?: "",
                                seriesSeasonId = seasonId,
                                seriesEpisodeChosenIndex = episodeIndex.toInt(),
                                seriesRgChosen = mediaRg,
                                seriesSeasonNumber = item.seasonIndex ?: "1",
                                seriesAlphaId = serialAlphaId ?: ""
                            ),
                            seriesAlphaId = serialAlphaId
                        )
                    )
                } else {
                    onAction(HistoryAction.ShowError())
                }
            } else {
                val movieAlphaId = item.movieIdAlpha
                // Movie entries need movieIdAlpha; without it the row reports an error instead of
                // navigating.
                if (movieAlphaId == null) {
                    onAction(HistoryAction.ShowError())
                } else {
                    onAction(
                        HistoryAction.NavigateToMovieView(
                            MovieViewScreen(
                                movieAlphaId = movieAlphaId,
                            )
                        )
                    )
                }
            }
        }
    }

    // The confirm callback is remembered on onAction and item, so the swipe state always marks the
    // row that is currently shown.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = remember(onAction, item) {
            dismissValueChange(
                onAction = onAction,
                item = item
            )
        }
    )
    // The error color appears only while dragging from end to start; settled rows and the disabled
    // start-to-end direction keep the primary color.
    val color = when (dismissState.dismissDirection) {
        SwipeToDismissBoxValue.StartToEnd -> MaterialTheme.colorScheme.primary
        SwipeToDismissBoxValue.EndToStart -> MaterialTheme.colorScheme.error
        SwipeToDismissBoxValue.Settled -> MaterialTheme.colorScheme.primary
    }
    // Only end-to-start dismissal is enabled, the same single direction that dismissValueChange
    // accepts.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = color,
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
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        modifier = modifier
    ) {
        // The clip comes before clickable, so the click ripple is cut to the same rounded corners
        // as the background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.secondary, shape = RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillBounds stretches the poster into a fixed 96 by 54dp box without keeping its
            // aspect ratio; the random gradient fills the box while the image loads.
            SubcomposeAsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                    .width(96.dp)
                    .height(54.dp)
                    .clip(RoundedCornerShape(10.dp)),
                loading = {
                    Box(modifier = Modifier.fillMaxSize().background(cachedBrush))
                },
                contentScale = ContentScale.FillBounds
            )
            // Series rows show the built description; movie rows show movieRuTitle, or empty text
            // when it is null.
            val title = if (isSerial) description else item.movieRuTitle ?: ""
            Column(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    textAlign = TextAlign.Center
                )
                val gray = Color.Gray
                // Shows the elapsed time since the entry's timestamp, as produced by
                // calculateTimePassed above.
                Text(
                    text = timePassed,
                    modifier = Modifier.padding(start = 8.dp),
                    color = gray,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                )
            }
        }
    }
}

/**
 * An end-to-start swipe marks the item for removal and lets the row go; the other directions keep
 * it in place.
 */
private fun dismissValueChange(
    onAction: (HistoryAction) -> Unit,
    item: HistoryItem,
): (SwipeToDismissBoxValue) -> Boolean = { value ->
    if (value == SwipeToDismissBoxValue.EndToStart) onAction(HistoryAction.MarkItemForRemoval(item.id))
    value == SwipeToDismissBoxValue.EndToStart
}
