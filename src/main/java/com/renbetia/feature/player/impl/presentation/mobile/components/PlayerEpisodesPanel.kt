/*
 * Draws a horizontally scrolling strip of episode cards over the player. The strip slides in and
 * out, and moves between a lowered position and a fully raised one. PlayerEpisodesPanel handles
 * visibility, the offset animation, the scroll position and drag gestures, and passes each
 * EpisodePanelItem to PlayerEpisodeCard with a flag saying whether to highlight it. Taps and
 * vertical drags only call onExpand, onCollapse or onEpisodeClick; the panel never changes
 * expanded itself, so the caller must pass the new value back.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.player.impl.presentation.common.model.EpisodePanelItem
import java.io.File

/**
 * Covers a title long enough to be cut with an ellipsis, a blank date that hides the date text,
 * and both isViewed values 0 and 1.
 */
private val sampleEpisodes = listOf(
    EpisodePanelItem(0, "1", "Пилотная серия с очень длинным названием", null, "12.03.2024", 1),
    EpisodePanelItem(1, "2", "Вторая серия", null, "19.03.2024", 0),
    EpisodePanelItem(2, "3", "Третья серия", null, "", 0),
    EpisodePanelItem(3, "4", "Четвёртая серия", null, "02.04.2024", 1)
)

/**
 * The panel stays shown while isVisible or expanded is true. Setting expanded moves it from 138dp
 * below its resting place up to 0dp.
 */
@Composable
fun PlayerEpisodesPanel(
    episodes: List<EpisodePanelItem>,
    currentPlaylistIndex: Int,
    isVisible: Boolean,
    expanded: Boolean,
    onCollapse: () -> Unit,
    onExpand: () -> Unit,
    onEpisodeClick: (playlistIndex: Int) -> Unit,
    modifier: Modifier
) {
    // The initial value is remembered, so a panel that is visible on first composition appears
    // without an enter animation.
    val visibleState = remember { MutableTransitionState(isVisible || expanded) }
    // Reassigned on every recomposition so that AnimatedVisibility runs enter or exit whenever the
    // combined flag changes.
    visibleState.targetState = isVisible || expanded

    // The spring has no bounce, so the offset never overshoots 0dp. Once finished, it rests
    // exactly on the target, which the 0.dp comparison below depends on.
    val panelOffset by animateDpAsState(
        targetValue = if (expanded) 0.dp else 138.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = 0.4f.dp
        ),
        label = "episodesPanelOffset"
    )

    // Shared by the scroll effect and the LazyRow.
    val listState = rememberLazyListState()
    // The current episode is highlighted only once the panel has settled fully open
    val highlightCurrent = expanded && panelOffset == 0.dp && visibleState.isIdle && visibleState.currentState

    // Runs again when expanded or currentPlaylistIndex changes. The index is used as a list
    // position: with four episodes, index 2 scrolls to the third card, and index 4 is skipped by
    // the range check.
    LaunchedEffect(expanded, currentPlaylistIndex) {
        if (expanded && currentPlaylistIndex in episodes.indices) {
            listState.scrollToItem(currentPlaylistIndex)
        }
    }

    // Enter and exit slide by a third of the panel's height.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = slideInVertically { it / 3 },
        exit = slideOutVertically { it / 3 }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = panelOffset)
                .pointerInput(expanded) {
                    // Signed sum of vertical movement for one drag; positive means downward.
                    var totalDrag = 0f
                    detectVerticalDragGestures(
                        onDragStart = { totalDrag = 0f },
                        onDragEnd = {
                            when {
                                // For example, with a touchSlop of 8px, a 20px downward drag
                                // collapses an expanded panel, and a 20px upward drag expands a
                                // collapsed one. Shorter drags, or drags in the other direction,
                                // do nothing.
                                expanded && totalDrag > viewConfiguration.touchSlop -> onCollapse()
                                !expanded && totalDrag < -viewConfiguration.touchSlop -> onExpand()
                            }
                        }
                    ) { _, dragAmount ->
                        totalDrag += dragAmount
                    }
                }
        ) {
            LazyRow(state = listState) {
                // Items are keyed by playlistIndex, so each playlistIndex must be unique; LazyRow
                // rejects duplicate keys.
                items(episodes, key = { it.playlistIndex }) { episode ->
                    PlayerEpisodeCard(
                        item = episode,
                        isCurrent = highlightCurrent && episode.playlistIndex == currentPlaylistIndex,
                        onClick = {
                            if (expanded) {
                                onEpisodeClick(episode.playlistIndex)
                            } else {
                                // While collapsed, tapping a card only raises the panel; choosing
                                // an episode takes another tap after it has expanded.
                                onExpand()
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * One card: a 16:9 thumbnail with a round episode-number badge, a one-line title, and an optional
 * row holding the date and a blue dot.
 */
@Composable
fun PlayerEpisodeCard(
    item: EpisodePanelItem,
    isCurrent: Boolean,
    onClick: () -> Unit
) {
    // Paired with indication = null, so clicks show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The width 177.77779dp equals 100dp × 16 / 9, matching the thumbnail's 100dp height and 16:9
    // aspect ratio.
    Column(
        modifier = Modifier
            .width(177.77779f.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The loading and error slots are empty, so nothing is drawn until the image arrives
            // or if it fails. A null previewAlt gives a null model.
            SubcomposeAsyncImage(
                // Absolute paths load as local files; other previews without a known extension get the avif suffix
                model = item.previewAlt?.let { path ->
                    when {
                        // For example, "/data/p.webp" loads as a File. A path starting with
                        // "file:" or ending in webp or avif is passed through unchanged.
                        // "thumbs/12." becomes "thumbs/12.avif"; no dot is added.
                        path.startsWith("/") -> File(path)
                        path.startsWith("file:") || path.endsWith("webp") || path.endsWith("avif") -> path
                        else -> "${path}avif"
                    }
                },
                contentDescription = null,
                modifier = Modifier
                    .height(100.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(10.dp))
                    .then(
                        if (isCurrent) Modifier.border(
                            2.dp,
                            Colors.blueColor,
                            RoundedCornerShape(10.dp)
                        ) else Modifier
                    ),
                loading = {},
                error = {},
                contentScale = ContentScale.Crop
            )
            // Centered over the thumbnail; translucent blue when current, faint gray otherwise.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(30.dp)
                    .background(
                        color = if (isCurrent) Colors.blueColor.copy(alpha = 0.8f) else Color.Gray.copy(alpha = 0.3f),
                        shape = CircleShape
                    )
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.episodeIndex,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                )
            }
        }
        // Shown in chosenBlueColor when current and cut to one line with an ellipsis.
        Text(
            text = item.name,
            color = if (isCurrent) Colors.chosenBlueColor else Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
        )
        // && binds tighter than ||, so the row appears when there is a usable date or isViewed is
        // 0. With date "" and isViewed 1 the row is left out; with date "0" and isViewed 0 it
        // holds only the spacer and the dot.
        if (item.date.isNotBlank() && item.date != "0" || item.isViewed == 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (item.date.isNotBlank() && item.date != "0") {
                    Text(
                        text = item.date,
                        color = Colors.grayText,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        lineHeight = 12.sp,
                        maxLines = 1
                    )
                } else {
                    // SpaceBetween places a lone child at the start, so this spacer is what pushes
                    // the dot to the right edge.
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // The blue dot appears only for items whose isViewed is 0.
                if (item.isViewed == 0) {
                    Icon(
                        painter = painterResource(R.drawable.ic_circle),
                        contentDescription = null,
                        tint = Colors.blueColor
                    )
                }
            }
        }
    }
}
