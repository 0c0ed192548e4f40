/*
 * Draws the screen where the user orders, removes and adds home blocks, plus the bottom sheet that
 * offers blocks not yet added. Block order and picker visibility come from the view model's
 * uiState, and every change goes back as an action through setEvent. The screen mirrors the blocks
 * into a local list so drag moves show at once, and sends the whole order as Reorder only when a
 * drag stops. The sheet builds its groups from the genre lists and the favorites catalog, drops
 * blocks that are already present, then filters by tab and favorites toggle.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockType
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.common.Genres
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockCatalog
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockGroup
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.CustomTabRow

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * paddingValues only adds bottom padding to the list. The top bar handles its own status bar
 * inset.
 */
@Composable
internal fun HomeCustomizationScreen(
    paddingValues: PaddingValues,
    navigateBack: () -> Unit,
    viewModel: HomeCustomizationViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // NavigateUp is the only effect handled, and it calls the same navigateBack that the back
    // button uses.
    ObserveAsEffects(viewModel.effect) { effect ->
        when (effect) {
            HomeCustomizationEffect.NavigateUp -> navigateBack()
        }
    }

    // Локальный список, синхронизируемый со стейтом: нужен, чтобы
    // ReorderableLazyListState мог сразу показывать промежуточные перемещения.
    val localBlocks = remember { mutableStateListOf<HomeBlock>() }
    // Each new blocks list from the view model replaces the local list entirely. A state update
    // during a drag would therefore reset the moves shown so far to the view model's order.
    LaunchedEffect(state.blocks) {
        localBlocks.clear()
        localBlocks.addAll(state.blocks)
    }

    val listState = rememberLazyListState()
    // A move removes the item, then inserts it at the target index. For example, [A,B,C] moved
    // from 0 to 2 gives [B,C] after removal and [B,C,A] after insertion. Only the local list
    // changes here, and the view model hears nothing until onDragStopped.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        localBlocks.add(to.index, localBlocks.removeAt(from.index))
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back goes straight to navigateBack, not through the view model. The NavigateUp
                // effect above is the other route.
                IconButton(onClick = navigateBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
                // The weighted spacer pushes the reset and add buttons to the end of the row.
                Spacer(Modifier.weight(1f))
                // Reset only sends ResetToDefault. The new list arrives through state.blocks and
                // the LaunchedEffect above.
                IconButton(onClick = { viewModel.setEvent(HomeCustomizationAction.ResetToDefault) }) {
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
                IconButton(onClick = { viewModel.setEvent(HomeCustomizationAction.OpenPicker) }) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.primary,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            state = listState,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // LazyColumn requires unique keys, so two blocks with the same id in localBlocks would
            // fail here. ReorderableItem must use the same key as the item. When a drag stops,
            // toList sends a copy of the current local order, so later local moves don't change
            // the list the view model received.
            items(localBlocks, key = { it.id }) { block ->
                ReorderableItem(reorderableState, key = block.id) { isDragging ->
                    HomeBlockRow(
                        title = homeBlockTitle(block),
                        isDragging = isDragging,
                        modifier = Modifier.draggableHandle(
                            onDragStopped = {
                                viewModel.setEvent(HomeCustomizationAction.Reorder(localBlocks.toList()))
                            },
                        ),
                        onRemove = { viewModel.setEvent(HomeCustomizationAction.Remove(block)) },
                    )
                }
            }
        }
    }

    // The view model owns picker visibility. Picking a block only sends Add, and the sheet
    // stays open until isPickerVisible turns false.
    if (state.isPickerVisible) {
        // The set is rebuilt on each recomposition from the local list. A reorder leaves it
        // unchanged, but an add or remove that reaches state.blocks changes it and makes the sheet
        // rebuild its groups.
        AddBlockBottomSheet(
            existingIds = localBlocks.map { it.id }.toSet(),
            onSelect = { block ->
                viewModel.setEvent(HomeCustomizationAction.Add(block))
            },
            onDismiss = {
                viewModel.setEvent(HomeCustomizationAction.ClosePicker)
            },
        )
    }
}

/**
 * The passed modifier goes only on the drag-handle icon, so only that icon starts a drag. The row
 * itself turns semi-transparent while isDragging is true.
 */
@Composable
fun HomeBlockRow(
    title: String,
    isDragging: Boolean,
    modifier: Modifier,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = if (isDragging) 0.7f else 1f }
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the handle and title take the remaining width, which keeps the close
        // button at the end of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This icon carries the caller's modifier, which is where draggableHandle attaches.
            Icon(
                imageVector = Icons.Filled.DragHandle,
                contentDescription = stringResource(R.string.home_customization_drag),
                modifier = modifier,
                tint = Colors.grayText,
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onPrimary,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
            )
        }
        // onRemove is forwarded unchanged. In this file it sends Remove for the row's block.
        IconButton(onClick = onRemove) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}

/**
 * When selected, the button has a filled blue background and border and a filled star tinted with
 * a fixed gold color. Otherwise it is transparent with a dark gray border and an outlined star. It
 * holds no state, and the caller owns selected.
 */
@Composable
fun FavoritesFilterButton(
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(5.dp)
    Box(
        modifier = Modifier
            .height(30.dp)
            .widthIn(min = 46.dp)
            .clip(shape)
            .background(if (selected) Colors.chosenBlueColor else Color.Transparent)
            .border(1.dp, if (selected) Colors.chosenBlueColor else Color.DarkGray, shape)
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The content description stays the same in both states. Only the drawable and the tint
        // change.
        Icon(
            painter = painterResource(if (selected) R.drawable.ic_star_filled else R.drawable.ic_star_outlined),
            contentDescription = stringResource(R.string.nav_favorites),
            modifier = Modifier.size(20.dp),
            tint = if (selected) Color(0xFFFFD700) else MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * This is a stateless bar: the tab row takes the remaining width and the favorites button sits at
 * the end. Both callbacks go straight to the caller.
 */
@Composable
fun BlockFilterBar(
    selectedTab: Int,
    favoritesOnly: Boolean,
    onTabSelected: (Int) -> Unit,
    onToggleFavorites: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomTabRow(Modifier.weight(1f), selectedTabIndex = selectedTab, onTabSelected = onTabSelected)
        FavoritesFilterButton(favoritesOnly, onToggleFavorites)
    }
}

/**
 * The tab and the favorites toggle are local remember state, so they reset to tab 0 with favorites
 * off each time the sheet enters composition. The blocks a user can add come from existingIds,
 * which is passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddBlockBottomSheet(
    existingIds: Set<String>,
    onSelect: (HomeBlock) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    // Tab 1 means movies. Every other index, including 0, falls through to series in filterType.
    var selectedTab by remember { mutableIntStateOf(0) }
    var favoritesOnly by remember { mutableStateOf(false) }

    // Вкладка 1 — фильмы, иначе сериалы; флажок переключает на избранное
    val filterType = when {
        // The favorites toggle is checked before the tab, so it wins. For example, toggle on with
        // tab 0 gives SERIES_FAVORITES, and toggle off with tab 1 gives MOVIE.
        favoritesOnly && selectedTab == 1 -> HomeBlockType.MOVIE_FAVORITES
        favoritesOnly -> HomeBlockType.SERIES_FAVORITES
        selectedTab == 1 -> HomeBlockType.MOVIE
        else -> HomeBlockType.SERIES
    }

    // Все доступные блоки без уже добавленных; пустые группы отбрасываются
    val groups = remember(existingIds) {
        // The groups are rebuilt only when existingIds changes. Each main genre list skips its
        // first element through drop(1) before the extra genres are appended. Blocks whose id is
        // in existingIds are removed, and a group left empty is dropped entirely. The group titles
        // are fixed literals, not string resources.
        listOf(
            HomeBlockGroup(
                "Общее",
                listOf(
                    HomeBlock(HomeBlockType.CONTINUE_WATCHING, ""),
                    HomeBlock(HomeBlockType.COLLECTIONS, ""),
                ),
            ),
            HomeBlockGroup(
                "Каталог · Сериалы",
                (Genres.mainSeriesGenresList.drop(1) + Genres.seriesGenres)
                    .map { HomeBlock(HomeBlockType.SERIES, it) },
            ),
            HomeBlockGroup(
                "Каталог · Фильмы",
                (Genres.mainMovieGenresList.drop(1) + Genres.movieGenresMap.keys.toList())
                    .map { HomeBlock(HomeBlockType.MOVIE, it) },
            ),
            HomeBlockGroup(
                "Избранное",
                HomeBlockCatalog.seriesFavoriteKinds.map { HomeBlock(HomeBlockType.SERIES_FAVORITES, it.first) } +
                    HomeBlockCatalog.movieFavoriteKinds.map { HomeBlock(HomeBlockType.MOVIE_FAVORITES, it.first) },
            ),
        ).map { group ->
            HomeBlockGroup(group.title, group.blocks.filter { it.id !in existingIds })
        }.filter { it.blocks.isNotEmpty() }
    }

    // Общие блоки видны всегда, остальные — только выбранного типа
    val visibleGroups = remember(groups, filterType) {
        // This keeps CONTINUE_WATCHING and COLLECTIONS plus blocks of filterType. The favorites
        // group holds both series and movie kinds, so filterType splits it. For example, with
        // MOVIE the general and movie groups stay, while the series and favorites groups become
        // empty and return null.
        groups.mapNotNull { group ->
            val blocks = group.blocks.filter {
                it.type == HomeBlockType.CONTINUE_WATCHING ||
                    it.type == HomeBlockType.COLLECTIONS ||
                    it.type == filterType
            }
            if (blocks.isEmpty()) null else HomeBlockGroup(group.title, blocks)
        }
    }

    // Dismissing only sends ClosePicker. The sheet leaves composition only when the view model
    // sets isPickerVisible to false.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.secondary,
        scrimColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            BlockFilterBar(
                selectedTab = selectedTab,
                favoritesOnly = favoritesOnly,
                onTabSelected = { selectedTab = it },
                onToggleFavorites = { favoritesOnly = !favoritesOnly },
                modifier = Modifier.fillMaxWidth(),
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each group adds a title item followed by one item per block. These items have no
                // keys, so they are identified by position.
                visibleGroups.forEach { group ->
                    item {
                        Text(
                            text = group.title,
                            color = Colors.grayText,
                        )
                    }
                    // A tap calls onSelect and leaves the sheet open. Once the view model's blocks
                    // include the chosen block, existingIds changes and the block drops out of
                    // this list.
                    items(group.blocks) { block ->
                        Text(
                            text = homeBlockTitle(block),
                            color = MaterialTheme.colorScheme.onPrimary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(MaterialTheme.shapes.large)
                                .clickable { onSelect(block) }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        )
                    }
                }
            }
        }
    }
}
