/*
 * Compose UI for the mobile downloads screen, made up of a main list, a sheet for managing one
 * series, and a delete confirmation dialog. DownloadsScreenRoot connects the Hilt view model: it
 * collects uiState, sends NavigateToPlayer effects to setNavigation, and passes setEvent down as
 * the one onAction sink every child uses. Whether the sheet is open, and which season and voice it
 * shows, come from state (openedSeries, sheetSeasonId, sheetRgName), so chip taps and dismissals
 * travel to the view model and return as new state. Deletion takes two steps: rows and buttons
 * only report a RemoveRequest into local state in DownloadsScreen, and the dialog's confirm turns
 * it into a DownloadsAction.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsEffect
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadItemRow
import com.renbetia.feature.downloads.impl.presentation.mobile.components.ActiveDownloadsBar
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSectionTitle
import com.renbetia.feature.downloads.impl.presentation.mobile.components.SeriesDownloadCard
import com.renbetia.feature.downloads.impl.presentation.mobile.components.StorageInfoBlock
import com.renbetia.feature.downloads.impl.presentation.mobile.components.WifiOnlySettingRow

/**
 * Stateful wrapper around DownloadsScreen; the view model defaults to the Hilt instance scoped to
 * the current navigation entry.
 */
@Composable
fun DownloadsScreenRoot(
    paddingValues: PaddingValues,
    onBack: () -> Unit,
    setNavigation: (PlayerScreen) -> Unit,
    viewModel: DownloadsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops reading uiState in the background and picks up the latest value on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Effects are one-off events, unlike uiState; each NavigateToPlayer carries the target
    // PlayerScreen, which is handed straight to the caller's navigation callback.
    ObserveAsEffects(viewModel.effect) {
        // Any exception thrown while navigating is caught here, logged together with the effect,
        // and not rethrown, so the effect collector keeps running.
        try {
            when (it) {
                is DownloadsEffect.NavigateToPlayer -> setNavigation(it.screen)
            }
        } catch (e: Exception) {
            Log.d("DownloadsScreenRoot", "Navigation event failed: ${it}")
            e.printStackTrace()
        }
    }

    // DownloadsScreen takes no view model, so it can be previewed or tested with a plain
    // DownloadsState and an action lambda.
    DownloadsScreen(
        paddingValues = paddingValues,
        state = state,
        onBack = onBack,
        onAction = viewModel::setEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsScreen(
    paddingValues: PaddingValues,
    state: DownloadsState,
    onBack: () -> Unit,
    onAction: (DownloadsAction) -> Unit
) {
    // A non-null value means the confirmation dialog is showing; both the main list and the series
    // sheet write here. It lives in remember, not rememberSaveable, so a pending request is lost
    // on configuration change.
    var removeRequest by remember { mutableStateOf<RemoveRequest?>(null) }
    // exitUntilCollapsed shrinks the large title as the list scrolls up and expands it only when
    // the list is back at the top; nestedScroll on the Scaffold feeds the list's scroll into this
    // behavior.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // The top padding given to the content comes from the Scaffold's inner padding (below the app
    // bar), while the bottom padding comes from the outer paddingValues passed in by the caller.
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.downloads_title),
                        style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = stringResource(R.string.tooltip_back),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    scrolledContainerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.97f)
                )
            )
        },
        containerColor = MaterialTheme.colorScheme.primary
    ) { innerPadding ->
        DownloadsContent(
            state = state,
            topPadding = innerPadding.calculateTopPadding(),
            bottomPadding = paddingValues.calculateBottomPadding(),
            onAction = onAction,
            onRemoveRequest = { removeRequest = it }
        )
    }

    // ── Bottom Sheet: управление сериалом ──────────────────────────────────
    val openedSeries = state.openedSeries
    // The sheet is composed only while openedSeries is non-null, and it is read into a local val
    // so the null check can smart-cast. Dismissing the sheet only sends OnSheetDismissed, so it
    // stays until the view model clears openedSeries.
    if (openedSeries != null) {
        SeriesManageBottomSheet(
            seriesGroup = openedSeries,
            sheetSeasonId = state.sheetSeasonId,
            sheetRgName = state.sheetRgName,
            onAction = onAction,
            onRemoveRequest = { removeRequest = it }
        )
    }

    // ── AlertDialog: подтверждение удаления ────────────────────────────────
    removeRequest?.let { request ->
        RemoveDownloadDialog(
            request = request,
            onDismiss = { removeRequest = null },
            onConfirm = {
                when (request) {
                    is RemoveRequest.Item -> onAction(DownloadsAction.OnRemoveClicked(request.item))
                    is RemoveRequest.Series -> onAction(DownloadsAction.OnRemoveSeriesClicked(request.seriesAlphaId))
                    is RemoveRequest.Season -> onAction(
                        DownloadsAction.OnRemoveSeasonClicked(request.seasonId, request.rgName)
                    )
                }
                removeRequest = null
            }
        )
    }
}

// ─── Основной список ────────────────────────────────────────────────────────

@Composable
fun DownloadsContent(
    state: DownloadsState,
    topPadding: Dp,
    bottomPadding: Dp,
    onAction: (DownloadsAction) -> Unit,
    onRemoveRequest: (RemoveRequest) -> Unit
) {
    // Top padding is applied as a modifier so nothing scrolls under the app bar, while the bottom
    // goes into contentPadding so items can still scroll through that area; for example,
    // bottomPadding 56.dp gives 72.dp of space after the last item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding),
        contentPadding = PaddingValues(
            bottom = 16.dp + bottomPadding
        )
    ) {
        // Order: storage, Wi-Fi only, the active bar, movies, series. Episode rows are built only
        // inside the series sheet.
        state.storageInfo?.let { info ->
            item(key = "storage_info") {
                // The storage block appears only when storageInfo is non-null; the Wi-Fi row below
                // is always shown.
                StorageInfoBlock(info, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
        }
        item(key = "wifi_only") {
            // The switch holds no state of its own: it shows state.wifiOnly and reports each
            // toggle as OnWifiOnlyChanged.
            WifiOnlySettingRow(
                checked = state.wifiOnly,
                onCheckedChange = { onAction(DownloadsAction.OnWifiOnlyChanged(it)) },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
        // Paused downloads count toward the bar too; with none active it offers to resume them.
        val barCount = state.activeCount + state.pausedCount
        // Example: activeCount 0 and pausedCount 3 give a bar showing 3 with canPlayAll true, so
        // its play action sends OnResumeAllClicked; activeCount 2 and pausedCount 1 also show 3,
        // but canPlayAll is false.
        if (barCount > 0) {
            item(key = "active_downloads_bar") {
                ActiveDownloadsBar(
                    activeCount = barCount,
                    canPlayAll = state.activeCount == 0,
                    onPlayAll = { onAction(DownloadsAction.OnResumeAllClicked) },
                    onPauseAll = { onAction(DownloadsAction.OnPauseAllClicked) },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
        }
        // Each section header is added only when its list has items, so an empty section leaves no
        // title behind.
        if (state.movies.isNotEmpty()) {
            item(key = "movies_header") {
                DownloadSectionTitle(stringResource(R.string.downloads_section_movies), Modifier.padding(16.dp))
            }
        }
        // LazyColumn keys must be unique, so two movies with the same id would make the list
        // throw. Stable keys keep each row's state attached to its item when the list changes.
        items(state.movies, key = { it.id }) { movie ->
            DownloadItemRow(
                movie,
                movie.title,
                { onAction(DownloadsAction.OnItemClicked(movie)) },
                { onAction(DownloadsAction.OnTogglePauseClicked(movie)) },
                { onAction(DownloadsAction.OnRetryClicked(movie)) },
                { onRemoveRequest(RemoveRequest.Item(movie)) }
            )
        }
        if (state.series.isNotEmpty()) {
            item(key = "series_header") {
                DownloadSectionTitle(stringResource(R.string.downloads_section_series), Modifier.padding(16.dp))
            }
        }
        // Series keys are prefixed with "series_" so they stay apart from movie id keys and the
        // fixed string keys above. A tap only sends OnSeriesClicked; the sheet opens when
        // state.openedSeries is set.
        items(state.series, key = { "series_${it.seriesAlphaId}" }) { group ->
            SeriesDownloadCard(group, onClick = { onAction(DownloadsAction.OnSeriesClicked(group.seriesAlphaId)) })
        }
    }
}

// ─── Управление сериалом ────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesManageBottomSheet(
    seriesGroup: SeriesDownloadsGroup,
    sheetSeasonId: Int?,
    sheetRgName: String?,
    onAction: (DownloadsAction) -> Unit,
    onRemoveRequest: (RemoveRequest) -> Unit
) {
    val seasons = seriesGroup.seasons
    // Exact season + voice match first, then the season alone, then the first season
    val selectedSeason = remember(seasons, sheetSeasonId, sheetRgName) {
        // Example: groups (1,"A"), (1,"B"), (2,"A") with sheetSeasonId 1 and sheetRgName "C" give
        // (1,"A"); with "B" they give (1,"B"); with sheetSeasonId 5 they give the first group. The
        // result is null only when seasons is empty.
        seasons.firstOrNull { it.seasonId == sheetSeasonId && it.rgName == sheetRgName }
            ?: seasons.firstOrNull { it.seasonId == sheetSeasonId }
            ?: seasons.firstOrNull()
    }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The scrim uses the primary color at half alpha; tapping it or swiping down both end up in
    // onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { onAction(DownloadsAction.OnSheetDismissed) },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.secondary,
        scrimColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
    ) {
        SeriesManageSheetContent(
            seriesGroup = seriesGroup,
            selectedSeason = selectedSeason,
            onAction = onAction,
            onRemoveRequest = onRemoveRequest
        )
    }
}

/**
 * Lays out the sheet in this order: season chips, voice chips, episode rows of the selected group,
 * and the remove buttons.
 */
@Composable
fun SeriesManageSheetContent(
    seriesGroup: SeriesDownloadsGroup,
    selectedSeason: SeasonDownloadsGroup?,
    onAction: (DownloadsAction) -> Unit,
    onRemoveRequest: (RemoveRequest) -> Unit
) {
    val seasons = seriesGroup.seasons
    // One id per season, however many voice groups share it; this decides whether the season chips
    // are shown.
    val seasonIds = remember(seasons) {
        seasons.map { it.seasonId }.distinct()
    }
    // Voices available for the selected season only; the list is empty when selectedSeason is
    // null, which also hides the voice chips.
    val rgNames = remember(seasons, selectedSeason) {
        seasons.filter { selectedSeason != null && it.seasonId == selectedSeason.seasonId }
            .map { it.rgName }
            .distinct()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // With a single season there is nothing to choose, so the chip row is left out.
        if (seasonIds.size > 1) {
            item {
                SeasonChips(
                    seriesGroup = seriesGroup,
                    selectedSeasonId = selectedSeason?.seasonId,
                    onAction = onAction
                )
            }
        }
        // Voice chips appear only when the selected season has two or more distinct rgName values.
        if (rgNames.size > 1) {
            item {
                RgChips(
                    rgNames = rgNames,
                    selectedRgName = selectedSeason?.rgName,
                    onAction = onAction
                )
            }
        }
        // Episodes carry no key here, so rows are keyed by position, and switching season or voice
        // reuses rows by index.
        items(selectedSeason?.episodes.orEmpty()) { episode ->
            DownloadItemRow(
                episode,
                "${episode.episodeIndex}. ${episode.episodeName}",
                { onAction(DownloadsAction.OnItemClicked(episode)) },
                { onAction(DownloadsAction.OnTogglePauseClicked(episode)) },
                { onAction(DownloadsAction.OnRetryClicked(episode)) },
                { onRemoveRequest(RemoveRequest.Item(episode)) },
                posterUrl = episode.previewUrl,
                posterWidth = 80.dp,
                posterHeight = 45.dp
            )
        }
        // The remove buttons are always the last item, even when there are no episodes.
        item {
            RemoveButtonsRow(
                seriesGroup = seriesGroup,
                selectedSeason = selectedSeason,
                onRemoveRequest = onRemoveRequest
            )
        }
    }
}

/**
 * One FilterChip per distinct season; the selection is read from selectedSeasonId, so a tap only
 * sends OnSheetSeasonSelected and the highlight moves when new state comes back.
 */
@Composable
fun SeasonChips(
    seriesGroup: SeriesDownloadsGroup,
    selectedSeasonId: Int?,
    onAction: (DownloadsAction) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        DownloadSectionTitle(stringResource(R.string.downloads_sheet_season_section))
        LazyRow(
            contentPadding = PaddingValues(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // distinctBy keeps the first group for each seasonId, giving one chip per season even
            // when it has several voices. The chip label is seasonNumber, not seasonId.
            items(seriesGroup.seasons.distinctBy { it.seasonId }) { season ->
                FilterChip(
                    selected = season.seasonId == selectedSeasonId,
                    onClick = { onAction(DownloadsAction.OnSheetSeasonSelected(season.seasonId)) },
                    label = { Text(season.seasonNumber.toString()) }
                )
            }
        }
    }
}

@Composable
fun RgChips(
    rgNames: List<String?>,
    selectedRgName: String?,
    onAction: (DownloadsAction) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        DownloadSectionTitle(stringResource(R.string.downloads_sheet_voice_section))
        LazyRow(
            contentPadding = PaddingValues(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null rgName is shown as an empty label and sent as an empty string, while the
            // selected check compares it with selectedRgName as is.
            items(rgNames) { rgName ->
                FilterChip(
                    selected = rgName == selectedRgName,
                    onClick = { onAction(DownloadsAction.OnSheetRgSelected(rgName.orEmpty())) },
                    label = { Text(rgName.orEmpty()) }
                )
            }
        }
    }
}

/**
 * A null selectedSeason leaves only the series button, which then takes the whole row width
 * through weight(1f).
 */
@Composable
fun RemoveButtonsRow(
    seriesGroup: SeriesDownloadsGroup,
    selectedSeason: SeasonDownloadsGroup?,
    onRemoveRequest: (RemoveRequest) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (selectedSeason != null) {
            // The Season request carries seasonNumber for the dialog text, next to the seasonId
            // and rgName that end up in OnRemoveSeasonClicked.
            RemoveOutlinedButton(
                text = stringResource(R.string.downloads_delete_season_button),
                onClick = {
                    onRemoveRequest(RemoveRequest.Season(selectedSeason.seasonId, selectedSeason.seasonNumber, selectedSeason.rgName))
                },
                modifier = Modifier.weight(1f)
            )
        }
        RemoveOutlinedButton(
            text = stringResource(R.string.downloads_delete_series_button),
            onClick = { onRemoveRequest(RemoveRequest.Series(seriesGroup.seriesAlphaId, seriesGroup.seriesTitle)) },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Both remove buttons use this red outlined style; modifier has no default so each caller passes
 * weight(1f) and the buttons split the row equally.
 */
@Composable
fun RemoveOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Colors.destructiveRed),
        border = BorderStroke(1.dp, Colors.destructiveRed.copy(alpha = 0.5f))
    ) {
        Text(text = text)
    }
}

// ─── Диалог удалений ────────────────────────────────────────────────────────

@Composable
fun RemoveDownloadDialog(
    request: RemoveRequest,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The title resource is picked by request type; the when covers Item, Season and Series with
    // no else branch, so adding a new RemoveRequest type requires a branch here.
    val title = stringResource(
        when (request) {
            is RemoveRequest.Item -> R.string.downloads_delete_dialog_title
            is RemoveRequest.Season -> R.string.downloads_delete_season_dialog_title
            is RemoveRequest.Series -> R.string.downloads_delete_series_dialog_title
        }
    )
    // Each message gets its own format arguments: an item's title, a season's number and voice
    // name, or a series' title.
    val text = when (request) {
        is RemoveRequest.Item -> stringResource(R.string.downloads_delete_dialog_text, request.item.title)
        is RemoveRequest.Season -> stringResource(
            R.string.downloads_delete_season_dialog_text,
            request.seasonNumber,
            request.rgName
        )
        is RemoveRequest.Series -> stringResource(R.string.downloads_delete_series_dialog_text, request.seriesTitle)
    }

    // Cancel and a tap outside both call onDismiss, which clears removeRequest without sending any
    // action; onConfirm sends the matching action first and then clears it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = text) },
        shape = MaterialTheme.shapes.large,
        containerColor = MaterialTheme.colorScheme.secondary
    )
}
