/*
 * Draws one episode card of a series list in Compose: a clickable thumbnail with an index badge
 * and optional image badges, a text block with name, date and status icons, and two dropdown
 * menus. All user actions leave through onItemClick as OnClickAction values, so the caller decides
 * what happens. The first menu is driven by the caller-owned expanded flag. The second is driven
 * by tooltipState, a MutableState shared with the caller: a long press sets it to true, and
 * dismissing the menu or choosing its item sets it back to false.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer

/**
 * Holds everything needed to draw one episode, and its invoke operator lets an instance be called
 * like a function inside a column.
 */
internal class SeriesEpisodeItemLambda(
    private val expanded: Boolean,
    private val onItemClick: (OnClickAction) -> Unit,
    private val haptic: HapticFeedback,
    private val player: EpisodePlayer,
    private val key: String,
    private val imageRequest: ImageRequest,
    private val tooltipState: MutableState<Boolean>,
    private val gradient: LinearGradient
) {
    /**
     * The opt-in is needed because combinedClickable and FlowRow are experimental foundation and
     * layout APIs.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Episode thumbnail with the episode number and release group badges on top
        Box {
            // The thumbnail uses the caller-built imageRequest at a fixed height of 123dp with a
            // 16:9 ratio, so it is about 218.7dp wide. Clip comes before combinedClickable in the
            // chain, so the press indication stays inside the rounded corners. A tap sends
            // OnEpisodeClickAction with player.index and key. A long press plays haptic feedback
            // and sets tooltipState, which opens the second menu. If loading fails, a gradient box
            // fills the same space.
            SubcomposeAsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .height(123.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(10.dp)).combinedClickable(
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            tooltipState.value = true
                        },
                        onClick = {
                            onItemClick(
                                OnClickAction.OnEpisodeClickAction(
                                    index = player.index,
                                    key = key
                                )
                            )
                        }),
                contentScale = ContentScale.Crop,
                error = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(brush = gradient),
                        contentAlignment = Alignment.BottomCenter,
                    ) {}
                })
            // The 30dp badge is centred over the thumbnail, and its 30% grey circle background
            // keeps the white index readable on any image.
            Box(
                modifier = Modifier.align(Alignment.Center)
                    .size(30.dp)
                    .background(Color.Gray.copy(0.3f), CircleShape)
                    .clip(shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // player.index is shown exactly as stored; the same value also goes into the tap
                // action.
                Text(
                    text = player.index,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                )
            }
            // Collects imgFull from every rgs entry and drops null, empty and whitespace-only
            // values, so [null, "", " ", "a"] becomes ["a"]. filterNotNull only narrows the type
            // to non-null for the data() call below.
            val row_rgs_img_list = player.rgs.map { it.imgFull }
                .filter { !it.isNullOrBlank() }
                .filterNotNull()
            // The row is composed only when at least one image URL is left, and it sits in the
            // top-right corner. FlowRow wraps badges onto new rows when they do not fit across.
            if (row_rgs_img_list.isNotEmpty()) FlowRow(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                row_rgs_img_list.forEach {
                    // Each badge builds its own request with memory and disk caching enabled, so
                    // repeated badges across episodes can come from cache.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(it)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        Modifier.size(30.dp)
                    )
                }
            }
        }
        // Text area under the thumbnail, indented 8dp on both sides.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Two layouts are chosen here. A non-blank date other than "0" puts the name on its
            // own line, with the date and the icons on a row below. Otherwise the name and the
            // icons share one row. For example, a date of "0" or "  " takes the else branch and no
            // date is shown.
            if (player.date.isNotBlank() && player.date != "0") {
                Text(
                    text = player.name,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // SpaceBetween keeps the date at the left edge and the icons at the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = player.date,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    )
                    // The eye icon marks the last-watched episode; its 8dp end padding separates
                    // it from the dot icon that may follow.
                    if (player.isLastWatched) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(15.dp),
                            painter = painterResource(R.drawable.ic_visibility),
                            tint = Colors.blueColor,
                            contentDescription = null,
                        )
                    }
                    // The dot is shown only when isViewed is exactly 0; any other value hides it.
                    if (player.isViewed == 0) {
                        Icon(
                            painter = painterResource(R.drawable.ic_circle),
                            tint = Colors.blueColor,
                            contentDescription = null,
                        )
                    }
                }
            } else {
                // Single-row layout used when there is no usable date; the name is cut to one line
                // with an ellipsis.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = player.name,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Here the dot comes before the eye icon, the reverse of the order in the
                    // dated branch.
                    if (player.isViewed == 0) {
                        Icon(
                            painter = painterResource(R.drawable.ic_circle),
                            tint = Colors.blueColor,
                            contentDescription = null,
                        )
                    }
                    if (player.isLastWatched) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(15.dp),
                            painter = painterResource(R.drawable.ic_visibility),
                            tint = Colors.blueColor,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // Whether this menu is open is decided only by the caller through expanded. Dismissing it
        // changes no local state and just sends OnClickAction.OnClick. Its items do not close it
        // either, so closing depends on how the caller handles these actions.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                onItemClick(OnClickAction.OnClick)
            },
            modifier = Modifier
                .background(Color.DarkGray.copy(0.7f), RectangleShape),
            offset = DpOffset(0.dp, 8.dp)
        ) {
            // Sends player.kpIds in its own action type so the caller can tell this destination
            // apart from the next item.
            DropdownMenuItem(
                text = {
                    Text(
                        text = "Открыть на kinopoisk.dev",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                    )
                },
                onClick = {
                    onItemClick(
                        OnClickAction.OnKinopoiskDevOpenSeriesClickAction(
                            kpIds = player.kpIds
                        )
                    )
                }
            )

            // Same kpIds payload as the item above, wrapped in OnKPHDOpenSeriesClickAction.
            DropdownMenuItem(
                text = {
                    Text(
                        text = "Открыть на kinopoisk.hd",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                    )
                },
                onClick = {
                    onItemClick(
                        OnClickAction.OnKPHDOpenSeriesClickAction(
                            kpIds = player.kpIds
                        )
                    )
                }
            )
        }
        // Menu opened by a long press on the thumbnail
        DropdownMenu(
            expanded = tooltipState.value,
            onDismissRequest = {
                tooltipState.value = false
            },
            modifier = Modifier
                .background(Color.DarkGray.copy(0.7f), RectangleShape),
            offset = DpOffset(0.dp, 8.dp)
        ) {
            // Sends the whole EpisodePlayer in OnEpisodeLongClickAction, then clears tooltipState
            // to close this menu. The action goes out before the menu closes.
            DropdownMenuItem(
                text = {
                    Text(
                        text = "Сделано",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                    )
                },
                onClick = {
                    onItemClick(
                        OnClickAction.OnEpisodeLongClickAction(
                            episode = player
                        )
                    )
                    tooltipState.value = false
                }
            )
        }
    }
}
