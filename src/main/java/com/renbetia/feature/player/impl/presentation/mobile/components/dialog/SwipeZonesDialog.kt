/*
 * Builds a dialog in which the user drags divider handles inside a phone-shaped preview to size
 * the screen zones used for swipe gestures. The vertical tab has brightness on the left and volume
 * on the right, and the horizontal tab has an episodes-list area above a seek area.
 * SwipeZonesDialog owns the three percentages and the selected tab, and the preview composables
 * only draw those values and report new ones through callbacks. Each handle turns its pixel drag
 * into a fraction of the container, and the preview turns that fraction into a clamped percentage.
 * When any drag ends, the dialog's close lambda reports all three values at once through
 * onConfirm.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.renbetia.android.R

import kotlin.math.roundToInt

/**
 * Hosts both previews. There is no OK button, so the result is sent through onConfirm each time a
 * handle drag ends, and the dialog stays in place. Cancel calls onDismiss, while the dismissal
 * that CustomDialog requests goes to the separate onDismissRequest.
 */
@Composable
internal fun SwipeZonesDialog(
    initialVolumePercent: Float,
    initialBrightnessPercent: Float,
    initialSeekPercent: Float,
    onConfirm: (volume: Float, brightness: Float, seek: Int) -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // remember has no keys, so the initial* parameters are read only on first composition, and
    // later changes to them do not reset these values.
    var volumePct by remember { mutableFloatStateOf(initialVolumePercent) }
    var brightPct by remember { mutableFloatStateOf(initialBrightnessPercent) }
    var seekPct by remember { mutableFloatStateOf(initialSeekPercent) }
    var selectedTab by remember { mutableIntStateOf(0) } // 0 vertical, 1 horizontal

    // The state delegates are captured by the lambda and read when it is called, so a lambda
    // created once still sends the current values. It is rebuilt only when onConfirm changes. Seek
    // is rounded and clamped to an Int, for example 37.6 gives 38, while volume and brightness are
    // sent unrounded.
    val close: () -> Unit =
        remember(onConfirm) {
            {
                onConfirm(
                    volumePct,
                    brightPct,
                    seekPct.roundToInt()
                        .coerceIn(0, 100),
                )
            }
        }

    CustomDialog(
        onDismiss = onDismissRequest,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SwipeZonesTabRow(
                    selectedTab = selectedTab,
                    onTabSelected = { selectedTab = it },
                )
                Spacer(Modifier.height(16.dp))
                // Any tab value other than 0 shows the horizontal preview.
                when (selectedTab) {
                    0 ->
                        VerticalZonesPreview(
                            modifier = Modifier.fillMaxWidth().height(360.dp),
                            volumePercent = volumePct,
                            brightnessPercent = brightPct,
                            onVolumeChange = { volumePct = it },
                            onBrightnessChange = { brightPct = it },
                            onConfirm = close,
                        )
                    else ->
                        HorizontalZonesPreview(
                            modifier = Modifier.fillMaxWidth().height(380.dp),
                            seekPercent = seekPct,
                            onSeekChange = { seekPct = it },
                            onConfirm = close,
                        )
                }
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // This button never calls onConfirm, but values already sent at earlier drag
                    // ends have been delivered by then.
                    TextButton(onClick = onDismiss) {
                        Text(
                            stringResource(android.R.string.cancel),
                            color = cancelColor,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shows two equal-width cells. A cell's index in tabs is the value passed to onTabSelected, which
 * matches the 0 and 1 that the dialog switches on.
 */
@Composable
fun SwipeZonesTabRow(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    val tabs =
        listOf(
            stringResource(R.string.swipe_zones_tab_vertical),
            stringResource(R.string.swipe_zones_tab_horizontal),
        )
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = Color.DarkGray,
                    RoundedCornerShape(5.dp),
                ).height(34.dp),
    ) {
        Row(Modifier.fillMaxSize()) {
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .background(
                                if (selectedTab == index) {
                                    // The highlight uses the same 5dp rounded shape as the outer
                                    // border, so it follows the outline's corners.
                                    Color.DarkGray
                                } else {
                                    Color.Transparent
                                },
                                RoundedCornerShape(5.dp),
                            ).clickable { onTabSelected(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        title,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Applies clip before background, so the fill and any content are cut to the 18dp corners, and the
 * border is drawn over them. The BoxWithConstraintsScope receiver lets content read maxWidth,
 * maxHeight and constraints, which the handles use for positioning.
 */
@Composable
fun PhoneFrame(
    modifier: Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier =
            modifier
                .clip(RoundedCornerShape(18.dp))
                .background(Color(0xFF101214))
                .border(
                    2.dp,
                    Color(0xFF3A3A3A),
                    RoundedCornerShape(18.dp),
                ),
        content = content,
    )
}

// ---------------- Vertical (brightness & volume, left/right) ----------------

@Composable
fun VerticalZonesPreview(
    modifier: Modifier,
    volumePercent: Float,
    brightnessPercent: Float,
    onVolumeChange: (Float) -> Unit,
    onBrightnessChange: (Float) -> Unit,
    onConfirm: () -> Unit,
) {
    PhoneFrame(modifier = modifier) {
        // constraints.maxWidth is in pixels and is the divisor that turns drag pixels into
        // fractions. For example, a 50px drag on a 500px frame gives 0.1.
        val widthPx = constraints.maxWidth.toFloat()
        // Both zones grow inward from opposite edges. For brightness, with brightness 60 and
        // volume 30, a rightward drag of 0.2 gives 80, which is capped at 100 - 30 = 70 so the
        // zones stay apart.
        val brightnessFraction = brightnessPercent / 100f
        val volumeFraction = volumePercent / 100f

        // left
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .fillMaxHeight()
                .fillMaxWidth(brightnessFraction)
                .background(brightnessColor.copy(alpha = 0.12f)),
        )
        // right
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .fillMaxWidth(volumeFraction)
                .background(volumeColor.copy(alpha = 0.12f)),
        )

        // the zones may not overlap, so each handle stops at the other zone
        VerticalHandle(
            positionFraction = brightnessFraction,
            containerWidthPx = widthPx,
            onDrag = { delta ->
                onBrightnessChange(
                    (brightnessPercent + delta * 100f)
                        .coerceAtMost(100f - volumePercent)
                        .coerceAtLeast(0f),
                )
            },
            onDragEnd = onConfirm,
        )
        // The volume divider sits at 1 - volumeFraction from the left. A rightward drag has a
        // positive delta and shrinks volume: with volume 30 and brightness 50, a leftward drag of
        // 0.3 gives 60, capped at 50. The floor is applied after the ceiling, so if the other
        // value exceeds 100, the result is 0.
        VerticalHandle(
            positionFraction = 1f - volumeFraction,
            containerWidthPx = widthPx,
            onDrag = { delta ->
                onVolumeChange(
                    (volumePercent - delta * 100f)
                        .coerceAtMost(100f - brightnessPercent)
                        .coerceAtLeast(0f),
                )
            },
            onDragEnd = onConfirm,
        )

        // labels
        Text(
            stringResource(R.string.swipe_zones_brightness),
            modifier = Modifier.align(Alignment.TopStart).padding(10.dp),
            color = brightnessColor,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            stringResource(R.string.swipe_zones_volume),
            modifier = Modifier.align(Alignment.TopEnd).padding(10.dp),
            color = volumeColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// ---------------- Horizontal (Seek to) ----------------

@Composable
fun HorizontalZonesPreview(
    modifier: Modifier,
    seekPercent: Float,
    onSeekChange: (Float) -> Unit,
    onConfirm: () -> Unit,
) {
    PhoneFrame(modifier = modifier) {
        // maxHeight in pixels is the divisor for vertical drag deltas.
        val heightPx = constraints.maxHeight.toFloat()
        // Seek fills upward from the bottom, and the episodes area fills the remaining height from
        // the top, so together they always cover the frame.
        val seekFraction = seekPercent / 100f

        // top: episodes list
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxHeight(1f - seekFraction)
                .background(episodesColor.copy(alpha = 0.12f)),
        )
        // bottom: seek
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(seekFraction)
                .background(seekColor.copy(alpha = 0.12f)),
        )

        // The divider sits 1 - seekFraction down from the top, and a downward drag has a positive
        // delta. For example, seek 40 with a 0.1 downward drag gives 30. Only one zone moves here,
        // so a plain 0 to 100 clamp is enough.
        HorizontalHandle(
            positionFraction = 1f - seekFraction,
            containerHeightPx = heightPx,
            onDrag = { delta -> onSeekChange((seekPercent - delta * 100f).coerceIn(0f, 100f)) },
            onDragEnd = onConfirm,
        )

        // Labels
        Text(
            stringResource(R.string.swipe_zones_episodes_list),
            modifier = Modifier.align(Alignment.TopStart).padding(10.dp),
            color = episodesColor,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            stringResource(R.string.swipe_zones_seek),
            modifier = Modifier.align(Alignment.BottomStart).padding(10.dp),
            color = seekColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Vertical divider line that is dragged horizontally; [onDrag] gets the drag distance
 * as a fraction of [containerWidthPx].
 */
@Composable
fun BoxWithConstraintsScope.VerticalHandle(
    positionFraction: Float,
    containerWidthPx: Float,
    onDrag: (Float) -> Unit,
    onDragEnd: () -> Unit,
) {
    // The detector outlives recompositions: it calls the latest onDrag, which has the current values.
    val currentOnDrag by rememberUpdatedState(onDrag)
    // The offset lambda runs at placement time and centers the touch strip on the divider. For
    // example, with a 300px width, fraction 0.4 and a 56px strip at density 2, x is 120 - 28 = 92.
    Box(
        modifier =
            Modifier
                .fillMaxHeight()
                .width(HANDLE_TOUCH_SIZE)
                .offset {
                    IntOffset(
                        x = (maxWidth.toPx() * positionFraction - HANDLE_TOUCH_SIZE.toPx() / 2f).roundToInt(),
                        y = 0,
                    )
                }.pointerInput(containerWidthPx) {
                    // The key restarts the detector when the width changes, because the old
                    // coroutine would keep dividing by the old width. onDragEnd is captured when
                    // the detector starts and, unlike onDrag, is picked up again only on such a
                    // restart. Consuming each change stops ancestors from acting on the same drag.
                    detectHorizontalDragGestures(onDragEnd = onDragEnd) { change, dragAmount ->
                        change.consume()
                        // A zero width, as before layout, would make the division produce Infinity
                        // or NaN, so those events are dropped.
                        if (containerWidthPx > 0f) {
                            currentOnDrag(dragAmount / containerWidthPx)
                        }
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        // The thin line and the pill are both centered in the wider touch strip, so the visible
        // divider sits exactly at positionFraction.
        Box(
            Modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(Color.White.copy(alpha = 0.85f)),
        )
        Box(
            Modifier
                .size(width = 7.dp, height = 38.dp)
                .clip(CircleShape)
                .background(Color.White),
        )
    }
}

/**
 * Horizontal divider line that is dragged vertically; [onDrag] gets the drag distance
 * as a fraction of [containerHeightPx].
 */
@Composable
fun BoxWithConstraintsScope.HorizontalHandle(
    positionFraction: Float,
    containerHeightPx: Float,
    onDrag: (Float) -> Unit,
    onDragEnd: () -> Unit,
) {
    // Mirrors VerticalHandle on the vertical axis, and uses rememberUpdatedState for the same
    // reason, so drags apply to the latest seek value.
    val currentOnDrag by rememberUpdatedState(onDrag)
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(HANDLE_TOUCH_SIZE)
                .offset {
                    // Centers the strip vertically on the divider. For example, with a 380px
                    // height, fraction 0.6 and a 56px strip, y is 228 - 28 = 200.
                    IntOffset(
                        x = 0,
                        y = (maxHeight.toPx() * positionFraction - HANDLE_TOUCH_SIZE.toPx() / 2f).roundToInt(),
                    )
                }.pointerInput(containerHeightPx) {
                    // The key restarts the detector when the height changes, and onDragEnd is read
                    // only when the detector starts.
                    detectVerticalDragGestures(onDragEnd = onDragEnd) { change, dragAmount ->
                        change.consume()
                        // Drops events while the height is zero, so no Infinity or NaN reaches
                        // onDrag.
                        if (containerHeightPx > 0f) {
                            currentOnDrag(dragAmount / containerHeightPx)
                        }
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.85f)),
        )
        Box(
            Modifier
                .size(width = 38.dp, height = 7.dp)
                .clip(CircleShape)
                .background(Color.White),
        )
    }
}

/**
 * Lists one row per entry, each with a color swatch, a label and a percentage. Rows are stacked
 * from the top with 10dp gaps.
 */
@Composable
fun ZoneLegend(
    entries: List<LegendEntry>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
    ) {
        for (entry in entries) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The swatch uses a translucent fill with a full-strength border of the same
                // color.
                Box(
                    Modifier
                        .size(14.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(entry.color.copy(alpha = 0.45f))
                        .border(1.dp, entry.color, RoundedCornerShape(3.dp)),
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the label all leftover width, so the percentage stays at the
                // row's end, and the label is cut to one line.
                Text(
                    entry.label,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.width(8.dp))
                // A fraction in 0..1 is shown as a rounded whole percent, for example 0.42 gives
                // "42%".
                Text(
                    "${(entry.fraction * 100f).roundToInt()}%",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * The preview zones draw these colors at 12% alpha and the labels at full strength. seekColor
 * holds the same value as volumeColor but is a separate constant.
 */
val brightnessColor = Color(0xFFFFB300)
val volumeColor = Color(0xFF42A5F5)
val episodesColor = Color(0xFF66BB6A)
val seekColor = Color(0xFF42A5F5)
val cancelColor = Color(0xFFEF5350)
val chosenBlueColor = Color(0xFF5398FF)

/**
 * Sets the thickness of each handle's draggable strip. Half of it is subtracted when positioning,
 * which centers the strip on the divider.
 */
val HANDLE_TOUCH_SIZE = 28.dp
