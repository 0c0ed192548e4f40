/*
 * Builds the stateless Compose pieces of the downloads screens: item rows, series cards, a bulk
 * play/pause bar, download-sheet rows and footer, a storage usage block and a Wi-Fi-only toggle.
 * Every composable takes plain data and callbacks, so the caller owns all state and chooses which
 * callback to run. Rows are composed from smaller pieces: DownloadItemRow uses
 * DownloadItemStatusLine and DownloadItemActions, and both the item status line and
 * SeriesDownloadCard use DownloadProgressBar and formatFileSize. StorageInfoBlock draws a
 * segmented bar and a legend from one DownloadsStorageInfo, using the same used-by-others formula
 * in both. rememberNotificationPermissionRequester returns a function that asks for notification
 * permission when it is called.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SdStorage
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.DownloadsStorageInfo
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import java.util.Locale

/**
 * Loading placeholder for item posters: a box filled with the theme's secondary color. Because it
 * is a top-level val, SubcomposeAsyncImage gets the same lambda instance on every recomposition.
 */
private val posterLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.secondary))
}

/**
 * Error placeholder for item posters. It looks the same as the loading one, so a failed load keeps
 * the grey box instead of showing an empty gap.
 */
private val posterError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.secondary))
}

/**
 * Loading placeholder used only by SeriesDownloadCard. It is drawn the same way as posterLoading
 * but is a separate instance.
 */
private val seriesPosterLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.secondary))
}

/**
 * Error placeholder used only by SeriesDownloadCard, with the same secondary-color fill.
 */
private val seriesPosterError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.secondary))
}

/**
 * Shared icon button for the row actions, tinted onPrimary. It has no content description, so
 * screen readers announce only the button.
 */
@Composable
fun ActionIcon(
    icon: ImageVector,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * Bar for bulk control of active downloads. The one canPlayAll flag picks the caption, the icon
 * and the callback together, so they cannot fall out of step: true gives the play-all text, a play
 * icon and onPlayAll, and false gives pause-all, a pause icon and onPauseAll.
 */
@Composable
fun ActiveDownloadsBar(
    activeCount: Int,
    canPlayAll: Boolean,
    onPlayAll: () -> Unit,
    onPauseAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.secondary,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the text column take the width the button leaves, so long captions
            // wrap and never push the button off the bar.
            Column(Modifier.weight(1f)) {
                // activeCount is passed as a format argument to the string resource. It is not a
                // plural lookup, so the wording does not change with the count.
                Text(
                    text = stringResource(R.string.multi_download_active_label, activeCount),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = if (canPlayAll) {
                        stringResource(R.string.multi_download_play_all)
                    } else {
                        stringResource(R.string.multi_download_pause_all)
                    },
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f),
                    fontSize = 11.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Only one of the two callbacks is wired at a time. Changing canPlayAll swaps both the
            // handler and the icon on the next recomposition.
            IconButton(onClick = if (canPlayAll) onPlayAll else onPauseAll) {
                Icon(
                    imageVector = if (canPlayAll) {
                        Icons.Filled.PlayArrow
                    } else {
                        Icons.Filled.Pause
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

/**
 * Draws the state-specific action, then always a delete button. Downloading and Queued show pause,
 * Paused shows play, Failed shows retry, and Completed shows only delete. Pause and play both call
 * onPlayPause, so the caller must decide from the current state whether to pause or resume.
 */
@Composable
fun DownloadItemActions(
    state: ItemDownloadState,
    onPlayPause: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
) {
    when (state) {
        is ItemDownloadState.Downloading,
        is ItemDownloadState.Queued -> {
            ActionIcon(icon = Icons.Filled.Pause, onClick = onPlayPause)
        }
        is ItemDownloadState.Paused -> {
            ActionIcon(icon = Icons.Filled.PlayArrow, onClick = onPlayPause)
        }
        is ItemDownloadState.Failed -> {
            ActionIcon(icon = Icons.Filled.Refresh, onClick = onRetry)
        }
        is ItemDownloadState.Completed -> {
        }
    }
    // Placed outside the when, so delete shows for every state.
    ActionIcon(icon = Icons.Filled.Delete, onClick = onDelete)
}

/**
 * One downloaded item: an optional poster, the title and status, then the actions. posterUrl
 * defaults to the item's own URL, but a caller can pass another URL, or null to hide the poster.
 * posterWidth and posterHeight set the poster size.
 */
@Composable
fun DownloadItemRow(
    item: DownloadedItem,
    title: String,
    onClick: () -> Unit,
    onPlayPause: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    posterUrl: String? = item.posterUrl,
    posterWidth: Dp = 48.dp,
    posterHeight: Dp = 68.dp,
) {
    // clickable comes before padding, so the padded area also takes the tap that opens the item.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no URL there is no image and no spacer, and the text starts right after the row
        // padding.
        if (posterUrl != null) {
            SubcomposeAsyncImage(
                model = posterUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(width = posterWidth, height = posterHeight)
                    .clip(MaterialTheme.shapes.small),
                loading = posterLoading,
                error   = posterError,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The weighted column takes all width the poster and actions leave. A title longer than
        // two lines is ended with an ellipsis, not clipped off.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(2.dp))
            DownloadItemStatusLine(item = item)
        }
        // The spacer keeps the status text from touching the action icons.
        Spacer(modifier = Modifier.width(8.dp))
        DownloadItemActions(
            state = item.state,
            onPlayPause = onPlayPause,
            onRetry = onRetry,
            onDelete = onDelete,
        )
    }
}

/**
 * Builds the grey status text for an item from its quality label and optional size, plus a
 * state-specific suffix. Downloading also adds a progress bar below. Failed shows only a red
 * failure text, with no quality or size.
 */
@Composable
fun DownloadItemStatusLine(item: DownloadedItem) {
    val lastPositionSec = item.lastPositionSec
    // Base text shared by most states: the quality label, plus " · <size>" when sizeBytes is
    // known. For example, a label plus 1572864 bytes gives the label followed by " · 2 МБ".
    val parts: String = buildString {
        append(item.qualityLabel)
        item.sizeBytes?.let { append(" · ${formatFileSize(it)}") }
    }
    when (val state = item.state) {
        is ItemDownloadState.Downloading -> {
            // The percent from the state is written as is, but the bar below clamps it to the
            // 0–100 range.
            val line = "$parts · ${state.percent}%"
            Text(
                text = line,
                fontSize = 13.sp,
                color = Colors.grayText,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            )
            Spacer(modifier = Modifier.height(4.dp))
            DownloadProgressBar(percent = state.percent)
        }
        is ItemDownloadState.Queued -> {
            StatusText("$parts · ${stringResource(R.string.downloads_state_queued)}")
        }
        is ItemDownloadState.Paused -> {
            StatusText("$parts · ${stringResource(R.string.downloads_state_paused)}")
        }
        is ItemDownloadState.Failed -> {
            Text(
                text = stringResource(R.string.downloads_state_failed),
                fontSize = 13.sp,
                color = Colors.destructiveRed,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            )
        }
        is ItemDownloadState.Completed -> {
            // Процент просмотренного. Если не считается (нет duration или не было
            // прогресса), fallback на время просмотра.
            val watched = if (lastPositionSec > 0 && item.durationSec > 0) {
                (lastPositionSec * 100 / item.durationSec).coerceIn(1, 100)
            } else null
            // Worked example: 600 s watched of a 3600 s duration gives 600*100/3600 = 16 by
            // integer division, so 16%. Watching 10 s of 7200 s gives 0, which coerceIn raises to
            // 1, so any started playback reads as at least 1%.
            when {
                watched != null -> {
                    val label = stringResource(
                        R.string.downloads_watched_percent_format,
                        watched,
                    )
                    StatusText("$parts · $label")
                }
                // Reached only when a position exists but the duration is not positive, so the
                // elapsed time is shown in place of a percent.
                lastPositionSec > 0 -> {
                    // Worked example: 3725 s gives hh = 1, mm = 2, ss = 5, shown as "1:02:05". 125
                    // s gives hh = 0, so the short form "2:05" is used.
                    val hh = lastPositionSec / 3600
                    val mm = (lastPositionSec % 3600) / 60
                    val ss = lastPositionSec % 60
                    // Locale.US keeps the digits plain ASCII whatever the device locale.
                    val timeStr = if (hh > 0)
                        "%d:%02d:%02d".format(Locale.US, hh, mm, ss)
                    else
                        "%d:%02d".format(Locale.US, mm, ss)
                    val label = stringResource(
                        R.string.downloads_watched_time_format,
                        timeStr,
                    )
                    StatusText("$parts · $label")
                }
                else -> StatusText(parts)
            }
        }
    }
}

/**
 * Thin progress bar for a 0–100 percent. Values out of range are clamped, so 150 draws full and -5
 * draws empty.
 */
@Composable
fun DownloadProgressBar(
    percent: Int,
    modifier: Modifier = Modifier,
) {
    // The lambda is remembered per percent and passed to the lambda-based LinearProgressIndicator,
    // which reads the progress when drawing. A new lambda is made only when percent changes.
    val progress = remember(percent) {
        { (percent / 100f).coerceIn(0f, 1f) }
    }
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .height(6.dp),
        color = Colors.blueColor,
        trackColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f),
        drawStopIndicator = {},
        gapSize = (-15).dp,
    )
}

/**
 * Row for choosing a quality in the download sheet: a title, an optional grey subtitle and a
 * selection circle on the right. The caller decides which row is selected.
 */
@Composable
fun DownloadQualityRow(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clip comes before clickable, so the press ripple is bounded by the small shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        )
        // The weighted spacer pushes the subtitle and the circle to the far end, whatever the
        // title's length.
        Spacer(modifier = Modifier.weight(1f))
        if (subtitle != null) {
            Text(
                text = subtitle,
                fontSize = 13.sp,
                color = Colors.grayText,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        DownloadSelectCircle(selected = selected)
    }
}

@Composable
fun DownloadSectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier,
        fontFamily = FontFamily(Font(R.font.mulish_bold)),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A 22 dp selection marker. When selected it is a blue filled circle with a white check. Otherwise
 * it is an empty circle with a 1.5 dp grey border.
 */
@Composable
fun DownloadSelectCircle(selected: Boolean) {
    // Clipping to CircleShape before the conditional modifier keeps the blue fill round. The
    // border variant also draws with CircleShape.
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .then(
                if (selected) {
                    Modifier.background(Colors.blueColor)
                } else {
                    Modifier.border(1.5.dp, Color.Gray, CircleShape)
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White,
        )
    }
}

/**
 * Footer for the download sheet: the free space, a red warning when space is short, and a confirm
 * button. The button is enabled only by canConfirm, and hasEnoughSpace changes only the warning.
 * So the caller must fold the space check into canConfirm if it should block confirming.
 */
@Composable
fun DownloadSheetFooter(
    footerLabel: String,
    canConfirm: Boolean,
    freeBytes: Long,
    hasEnoughSpace: Boolean,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.SdStorage,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Colors.grayText,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Free space is shown on every render and formatted by formatFileSize, for example
            // 21474836480 bytes as "20.0 ГБ", or "20,0 ГБ" on a device locale that uses a comma.
            Text(
                text = stringResource(
                    R.string.download_free_space_format,
                    formatFileSize(freeBytes),
                ),
                fontSize = 13.sp,
                color = Colors.grayText,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            )
            // The weighted spacer is added only with the warning, which sits at the right edge.
            // Without it the free-space text stays on its own.
            if (!hasEnoughSpace) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.download_not_enough_space),
                    fontSize = 13.sp,
                    color = Colors.destructiveRed,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = canConfirm,
            colors = ButtonDefaults.buttonColors(
                containerColor = Colors.blueColor,
            ),
        ) {
            Text(
                text = footerLabel,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            )
        }
    }
}

/**
 * Title and one-line subtitle at the top of the download sheet. A long subtitle is ended with an
 * ellipsis to keep the header one line high.
 */
@Composable
fun DownloadSheetHeader(
    title: String,
    subtitleDetail: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    ) {
        Text(
            text = title,
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = subtitleDetail,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            fontSize = 14.sp,
            color = Colors.grayText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Toggle chip that shows selection by text color, a 15% blue tint and a blue border. Unselected
 * chips have a transparent fill and a grey border.
 */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. Clip and background come first, then the border drawn with the
    // same shape, then clickable, with padding last. This makes the whole padded chip tappable and
    // keeps the ripple inside the rounded corners.
    Text(
        text = text,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        color = if (selected) Colors.blueColor else MaterialTheme.colorScheme.onPrimary,
        modifier = Modifier
            .clip(shape)
            .background(
                if (selected) Colors.blueColor.copy(alpha = 0.15f) else Color.Transparent,
            )
            .border(
                width = 1.dp,
                color = if (selected) Colors.blueColor else Color.Gray,
                shape = shape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/**
 * Card summing up one series. It shows a progress line while episodes are active and an episode
 * count with total size otherwise. It can also show a continue-watching line and a failed-episode
 * count. Tapping anywhere runs onClick, and the trailing arrow is only decorative.
 */
@Composable
fun SeriesDownloadCard(
    group: SeriesDownloadsGroup,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val failedCount = group.failedCount
    val totalCount = group.totalCount
    val totalBytes = group.totalSizeBytes
    // The number of active episodes drives both the plural wording and the choice between the
    // progress branch and the count branch below.
    val activeCount = group.activeEpisodes.size
    val progress = group.activeProgressPercent
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val shape = MaterialTheme.shapes.small
        // Unlike DownloadItemRow, the poster is always composed. The series placeholders fill the
        // box while it loads or when it fails.
        SubcomposeAsyncImage(
            model = group.posterUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp, 68.dp)
                .clip(shape),
            loading = seriesPosterLoading,
            error = seriesPosterError,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = group.seriesTitle,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Прогресс бар + процент загрузки, пока есть активные эпизоды;
            // иначе показываем счётчик эпизодов.
            if (group.activeEpisodes.isNotEmpty()) {
                // pluralStringResource gets activeCount twice: once to choose the plural form and
                // once as the format argument. activeProgressPercent comes from the group and is
                // also passed to the bar below.
                val activeLabel = "${pluralStringResource(R.plurals.downloads_series_downloading_count, activeCount, activeCount)} · $progress%"
                Text(
                    text = activeLabel,
                    fontSize = 13.sp,
                    color = Colors.grayText,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
                Spacer(modifier = Modifier.height(4.dp))
                DownloadProgressBar(percent = progress)
            } else {
                val parts = buildString {
                    // The same count-twice pattern picks the plural form for the total episode
                    // count.
                    append(pluralStringResource(R.plurals.downloads_series_episodes_count, totalCount, totalCount))
                    // Size is added only when positive, so a group with no size data shows just
                    // the episode count.
                    if (totalBytes > 0L) append(" · ${formatFileSize(totalBytes)}")
                }
                Text(
                    text = parts,
                    fontSize = 13.sp,
                    color = Colors.grayText,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
            }
            // Последний просмотренный эпизод — строка «продолжить».
            val lastWatched = group.lastWatchedEpisode
            if (lastWatched != null) {
                Spacer(modifier = Modifier.height(2.dp))
                // Season and episode numbers may be null. The elvis operators make sure the format
                // call always gets both arguments.
                val continueText = stringResource(
                    R.string.downloads_series_continue_format,
                    lastWatched.seasonNumber ?: "",
                    lastWatched.episodeIndex ?: "",
                )
                Text(
                    text = continueText,
                    fontSize = 13.sp,
                    color = Colors.chosenBlueColor,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val lastPct = if (lastWatched.lastPositionSec > 0 && lastWatched.durationSec > 0) {
                    (lastWatched.lastPositionSec * 100 / lastWatched.durationSec)
                        .coerceIn(1, 100)
                } else null
                if (lastPct != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
            // Shown in red under the other lines only when at least one episode failed. The count
            // chooses the plural form and also fills the text.
            if (failedCount > 0) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = pluralStringResource(R.plurals.downloads_series_failed_count, failedCount, failedCount),
                    fontSize = 13.sp,
                    color = Colors.destructiveRed,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = Colors.grayText,
        )
    }
}

/**
 * Common style for secondary status lines: 13 sp, grey, semi-bold. DownloadItemStatusLine uses it
 * for the queued, paused and completed states.
 */
@Composable
fun StatusText(text: String) {
    Text(
        text = text,
        fontSize = 13.sp,
        color = Colors.grayText,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
    )
}

/**
 * Storage card: a title, the segmented bar, then a two-row legend for downloaded, used by others,
 * free and total. Each byte value goes through formatFileSize.
 */
@Composable
fun StorageInfoBlock(
    info: DownloadsStorageInfo,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.secondary,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(
                text = stringResource(R.string.downloads_storage_title),
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onPrimary,
            )
            Spacer(modifier = Modifier.height(6.dp))
            StorageSegmentedBar(info = info)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                StorageLegendItem(
                    color = Colors.blueColor,
                    label = stringResource(
                        R.string.downloads_storage_downloaded_format,
                        formatFileSize(info.downloadsBytes),
                    ),
                )
                Spacer(modifier = Modifier.width(12.dp))
                // "Used" means space not free and not taken by downloads, clamped at zero.
                // Example: 64 GB total, 20 GB free and 4 GB of downloads gives 40 GB.
                // StorageSegmentedBar uses the same formula, so changes must be made in both
                // places.
                StorageLegendItem(
                    color = Colors.grayText,
                    label = stringResource(
                        R.string.downloads_storage_used_format,
                        formatFileSize(
                            (info.totalBytes - info.freeBytes - info.downloadsBytes).coerceAtLeast(0),
                        ),
                    ),
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Free and total share the faint onPrimary color. Only free has a matching segment
                // in the bar.
                StorageLegendItem(
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f),
                    label = stringResource(
                        R.string.downloads_storage_free_format,
                        formatFileSize(info.freeBytes),
                    ),
                )
                Spacer(modifier = Modifier.width(12.dp))
                StorageLegendItem(
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f),
                    label = stringResource(
                        R.string.downloads_storage_total_format,
                        formatFileSize(info.totalBytes),
                    ),
                )
            }
        }
    }
}

/**
 * Legend entry: an 8 dp colored dot, then grey 12 sp text.
 */
@Composable
fun StorageLegendItem(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(color),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = label,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            color = Colors.grayText,
        )
    }
}

/**
 * Adds one weighted box to the bar. Zero or negative fractions are skipped, because Compose
 * rejects weights that are not positive. Fractions below 0.01 are raised to 0.01 so a tiny share
 * still shows as a sliver, which shifts the others a little.
 */
@Composable
fun RowScope.StorageSegment(fraction: Float, color: Color) {
    if (fraction <= 0f) return
    Box(
        modifier = Modifier
            .weight(if (fraction < 0.01f) 0.01f else fraction)
            .fillMaxHeight()
            .background(color),
    )
}

/**
 * Splits the bar into used-by-others, downloads and free, left to right, each weighted by its
 * share of the total.
 */
@Composable
fun StorageSegmentedBar(info: DownloadsStorageInfo) {
    // Coercing to at least 1 avoids dividing by zero when totalBytes is 0. All fractions then come
    // out as 0 or as raw byte counts, and those are still only relative weights.
    val total = info.totalBytes.coerceAtLeast(1L).toFloat()
    val downloadsFrac = info.downloadsBytes / total
    // Example: 64 GB total, 20 free and 4 downloaded gives 40/64 = 0.625 for others. Downloads are
    // 0.0625 and free is 0.3125, so the three weights add up to 1.
    val otherFrac = ((info.totalBytes - info.freeBytes - info.downloadsBytes)
        .coerceAtLeast(0L)) / total
    val freeFrac = info.freeBytes / total
    // The rounded clip is applied to the whole row, so only the outer ends of the first and last
    // segments are rounded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .clip(RoundedCornerShape(5.dp)),
    ) {
        StorageSegment(otherFrac, Colors.grayText)
        StorageSegment(downloadsFrac, Colors.blueColor)
        StorageSegment(freeFrac, MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f))
    }
}

/**
 * Toggle row for the Wi-Fi-only setting. The Switch is controlled by the caller: it shows checked
 * and reports the requested value through onCheckedChange. It changes only when the caller passes
 * a new checked value.
 */
@Composable
fun WifiOnlySettingRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.secondary,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.downloads_wifi_only_title),
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
                Text(
                    text = stringResource(R.string.downloads_wifi_only_desc),
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Colors.grayText,
                )
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}

/**
 * Turns a byte count into text using binary units: GB with one decimal, and MB or KB with none.
 * Example: 1610612736 gives "1.5 ГБ", 5242880 gives "5 МБ" and 2048 gives "2 КБ". Zero gives "0
 * КБ". No Locale is passed, so the decimal separator follows the device default.
 */
fun formatFileSize(bytes: Long): String {
    return when {
        // 1024 * 1024 * 1024 is 1073741824, which fits in Int, so the threshold does not overflow
        // before it is compared with the Long.
        bytes >= 1024 * 1024 * 1024 -> "%.1f ГБ".format(bytes / (1024.0 * 1024 * 1024))
        bytes >= 1024 * 1024 -> "%.0f МБ".format(bytes / (1024.0 * 1024))
        else -> "%.0f КБ".format(bytes / 1024.0)
    }
}

/**
 * Returns a function that asks for POST_NOTIFICATIONS only on Android 13 and later, and only when
 * it is not yet granted. On older versions it does nothing. The launcher is registered during
 * composition, so the returned function should be called from an event such as a click, not while
 * composing.
 */
@Composable
fun rememberNotificationPermissionRequester(): () -> Unit {
    val context = LocalContext.current
    // The result callback is empty, so nothing here reacts to grant or denial. Each call of the
    // returned function checks the permission again.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { }
    // Keyed on the context and the launcher, so callers get the same function instance until one
    // of them changes.
    return remember(context, launcher) {
        {
            // POST_NOTIFICATIONS запрашивается только начиная с Android 13.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val granted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
                if (!granted) launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
