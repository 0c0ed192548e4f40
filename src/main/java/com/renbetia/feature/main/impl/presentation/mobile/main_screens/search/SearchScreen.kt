/*
 * Renders the search tab: a header whose button opens a filter sheet, a text field, and a lazy
 * list whose body is chosen from SearchState. That body is shimmer placeholders before
 * initialization, the error text, a not-found message, or horizontal rows of series, movies,
 * persons and collections. User input leaves only through onAction (text changes and filter
 * toggles) and navigateTo (taps on results, which pass screen destination objects). Apart from the
 * remembered sheet state, the only local state is whether the filter sheet is open. A shimmer
 * overlay fades in over the list while a query is loading and the field is not empty.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renbetia.feature.main.impl.presentation.mobile.main_screens.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.mobile.designsystem.components.CustomAnimatedSwitch
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerBox
import com.renbetia.feature.collections.impl.presentation.mobile.screen.components.CollectionCardView
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilterType
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchState
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemView

/**
 * Renders whatever SearchState holds and keeps no search data of its own. The system back gesture
 * is routed to handleAction while this composable is on screen.
 */
@Composable
fun SearchScreen(
    paddingValues: PaddingValues,
    navigateTo: (Any) -> Unit,
    handleAction: () -> Unit,
    searchState: SearchState,
    onAction: (SearchAction) -> Unit
) {
    // Stays true until the state reports it is initialized, and while true it selects the first
    // branch below, which shows placeholder cards instead of any results.
    val isInitialLoading = !searchState.isInitialized
    val isLoading = searchState.isLoading
    val textInput = searchState.textInput
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered at screen level rather than inside the sheet branch, so each time the sheet opens
    // it is given the same SheetState object.
    val bottomSheetState = rememberModalBottomSheetState()
    // Held with remember, not rememberSaveable, so the sheet starts closed again whenever this
    // composition is recreated.
    var isFiltersShow by remember { mutableStateOf(false) }
    val hasResults = searchState.hasResults
    val loadError = searchState.loadError

    BackHandler {
        handleAction()
    }

    // The bottom inset is applied as outer padding and the top inset as list content padding. The
    // header therefore starts below the top inset, but scrolled rows can still pass under that
    // area.
    Box(
        modifier = Modifier
            .padding(bottom = paddingValues.calculateBottomPadding())
            .background(
                color = MaterialTheme.colorScheme.primary
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val contentPadding =
            PaddingValues(
                top = paddingValues.calculateTopPadding(),
                bottom = 16.dp
            )
        // Every item has a fixed string key, so the header and field keep their identity when the
        // body switches between loading, error, empty and result branches.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = contentPadding
        ) {
            // The header button only flips the local flag that shows the filter sheet; nothing is
            // sent through onAction here.
            item(key = "screen_header") {
                ScreenHeaderWithButton(
                    modifier = Modifier,
                    text = stringResource(R.string.search_titles),
                    isNestedScreen = true,
                    handleAction = {
                        isFiltersShow = true
                    }
                )
            }

            // The field shows textInput from state and reports each edit as OnTextInput. What it
            // displays changes only after the state comes back with the new text.
            item(key = "search_field") {
                SearchTextField(
                    textValue = textInput,
                    keyboardController = keyboardController,
                    onTextChange = { text ->
                        onAction(SearchAction.OnTextInput(text))
                    }
                )
            }

            // The order of checks sets precedence: initial loading first, then error, then no
            // results, then sections. For example, an uninitialized state that also carries a
            // loadError still shows only placeholders.
            if (isInitialLoading) {
                item(key = "initial_loading") {
                    LoadingCardsGrid()
                }
            } else if (loadError != null) {
                item(key = "load_error") {
                    // The error is shown as its toString() text with default styling.
                    Text(text = loadError.toString())
                }
            } else if (!hasResults && !searchState.lastSearchedText.isNullOrEmpty()) {
                item(key = "no_results") {
                    NotFoundPlaceholder(
                        modifier = Modifier,
                        textValue = "К сожалению, мы ничего не нашли по вашему запросу, попробуйте изменить текст"
                    )
                }
            } else {
                // A section is added only when its list is non-empty. Each section is one item of
                // the vertical list that holds its own horizontal LazyRow, so each row scrolls on
                // its own.
                if (searchState.seriesGroups.isNotEmpty()) {
                    item(key = "series_section") {
                        SearchSection(title = stringResource(R.string.series_plural)) {
                            // Items are keyed by id; lazy lists throw on duplicate keys, so ids
                            // must be unique within each row.
                            items(searchState.seriesGroups, key = { item -> item.id }) { item ->
                                SeriesItemView(
                                    ui = item,
                                    onClick = {
                                        navigateTo(SeriesViewScreen(item.alphaId))
                                    },
                                    modifier = Modifier.size(100.dp)
                                )
                            }
                        }
                    }
                }

                if (searchState.moviesGroups.isNotEmpty()) {
                    item(key = "movies_section") {
                        SearchSection(title = stringResource(R.string.movies)) {
                            // MovieItemView gets navigateTo itself, so the movie destination is
                            // built inside that view rather than here.
                            items(searchState.moviesGroups, key = { item -> item.id }) { item ->
                                MovieItemView(
                                    uiModel = item,
                                    onItemClick = navigateTo,
                                    modifier = Modifier.size(100.dp)
                                )
                            }
                        }
                    }
                }

                if (searchState.persons.isNotEmpty()) {
                    item(key = "persons_section") {
                        SearchSection(title = stringResource(R.string.persons)) {
                            // The destination takes the id from the PersonCardUi passed back by
                            // the click callback.
                            items(searchState.persons, key = { item -> item.id }) { item ->
                                SearchPersonItemView(
                                    item,
                                    onClick = { personData ->
                                        navigateTo(PersonScreen(personData.id))
                                    },
                                )
                            }
                        }
                    }
                }

                if (searchState.collections.isNotEmpty()) {
                    item(key = "collections_section") {
                        SearchSection(title = stringResource(R.string.collections)) {
                            // The collection destination carries both id and title.
                            items(searchState.collections, key = { item -> item.id }) { collection ->
                                CollectionCardView(
                                    collection = collection,
                                    onClick = {
                                        navigateTo(
                                            CollectionDetailScreen(
                                                collection.id,
                                                collection.title
                                            )
                                        )
                                    },
                                    modifier = Modifier.width(280.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Drawn after the LazyColumn in the same Box, so it sits on top of the list. Clearing the
        // text hides it even while isLoading is still true.
        AnimatedVisibility(
            visible = isLoading && textInput.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Passing a bare Modifier replaces the grid's default fillMaxSize, so its column is
            // sized by the placeholder cards inside it.
            LoadingCardsGrid(
                modifier = Modifier,
            )
        }
    }

    // The sheet is in the composition only while the flag is set; onDismiss clears the flag, which
    // removes it.
    if (isFiltersShow) {
        SearchFilterBottomSheet(
            state = bottomSheetState,
            filters = searchState.filters,
            onDismiss = { isFiltersShow = false },
            onFiltersChange = { filter ->
                onAction(SearchAction.OnFilterToggled(filter))
            }
        )
    }
}

/**
 * sectionContent is a LazyListScope lambda handed straight to LazyRow, so callers fill the row
 * with items(...) calls.
 */
@Composable
fun SearchSection(
    title: String,
    sectionContent: LazyListScope.() -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        )
        // The 16dp horizontal content padding lines up the first card with the title's 16dp start
        // padding, and cards are spaced 16dp apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = sectionContent
        )
    }
}

/**
 * Lays out a 100dp-wide column with a cropped, rounded 100dp photo and a centered name of up to
 * two lines.
 */
@Composable
fun SearchPersonItemView(personData: PersonCardUi, onClick: (PersonCardUi) -> Unit, modifier: Modifier = Modifier) {
    // A gray-to-black gradient fills the image area only while the photo is loading.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(Color.Gray, Color.Black)
    )
    Column(
        modifier = Modifier
            .width(100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the photo is clickable. Clip comes first in the chain, so the click indication is
        // also confined to the rounded corners.
        SubcomposeAsyncImage(
            model = personData.photoUrl,
            contentDescription = null,
            loading = {
                Box(
                    Modifier
                        .matchParentSize()
                        .background(shimmerBrush)
                )
            },
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(100.dp)
                .clickable {
                    // The whole PersonCardUi is handed back, and the caller picks the fields it
                    // needs.
                    onClick(personData)
                }
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                ),
            text = personData.name,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Wraps ModalBottomSheet with a transparent container, so the visible sheet background has to come
 * from FilterBottomSheetContent.
 */
@Composable
fun SearchFilterBottomSheet(
    state: SheetState,
    filters: SearchFilters,
    onDismiss: () -> Unit,
    onFiltersChange: (SearchFilterType) -> Unit
) {
    // Converts the navigation bar's bottom inset from pixels to dp with the current density. For
    // example, 63px at density 2.625 gives 24dp, which is passed down as padding.
    val padding = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        containerColor = Color.Transparent,
    ) {
        // Each toggle is forwarded as one SearchFilterType, not as a whole new filter set, and the
        // toggled value comes back through filters on recomposition.
        FilterBottomSheetContent(
            filters = filters,
            onFiltersChanged = { newFilters ->
                onFiltersChange(newFilters)
            },
            navBarPadding = padding
        )
    }
}

/**
 * Lays out the icon and label on the left and a switch on the right. The switch is fully
 * controlled: it shows switchState and only reports clicks through onSwitchChanged.
 */
@Composable
fun SearchFilterItem(
    icon: Painter,
    text: String,
    switchState: Boolean,
    onSwitchChanged: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = icon,
                contentDescription = null
            )
            Text(
                text = text,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
            )
        }

        // Checked uses the theme's onPrimary color and unchecked uses plain gray.
        CustomAnimatedSwitch(
            onClick = onSwitchChanged,
            checked = switchState,
            checkedColor = MaterialTheme.colorScheme.onPrimary,
            uncheckedColor = Color.Gray
        )
    }
}

/**
 * Draws shimmer placeholders under one GlobalShimmerHost, so all boxes share its shimmer effect.
 */
@Composable
fun LoadingCardsGrid(
    modifier: Modifier = Modifier.fillMaxSize(),
    largeItemFirst: Boolean = true
) {
    GlobalShimmerHost {
        Column(modifier = modifier) {
            // When largeItemFirst is set, a wide box takes half of the height available to the
            // column before the smaller cards.
            if (largeItemFirst) {
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(fraction = 0.5f)
                        .padding(bottom = 16.dp),
                    shape = RoundedCornerShape(16.dp)
                )
            }

            // Draws 9 cards after the large box, or 12 without it. Each is full width at a 2:3
            // ratio, so on a 360dp-wide column each slot is 540dp tall, the last 16dp being bottom
            // padding.
            repeat(if (largeItemFirst) 9 else 12) {
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f / 3f)
                        .padding(bottom = 16.dp),
                    shape = RoundedCornerShape(16.dp)
                )
            }
        }
    }
}
