/*
 * Stores five untyped captured values and a byte tag. Its invoke picks one of four composable
 * bodies by that tag: the profile screen, the home customization list, a recent-movie tile or the
 * series download sheet. Each branch casts the slots back to concrete types, so the caller must
 * pair the tag with values of the right types in the right positions. The receiver passed to
 * invoke also means something different in each branch: an AnimatedContentScope for tag 0 and the
 * inner PaddingValues for tag 1.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.components.ProgressiveImage
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSheetFooter
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSheetHeader
import com.renbetia.feature.downloads.impl.presentation.mobile.components.formatFileSize
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationEvent
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesViewEvents
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelEpisode
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.CenterLoader
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Slot meaning depends on classId. For tag 1, first holds the rows, second the outer padding,
 * third the LazyListState, fourth the reorder state and fifth the view model.
 */
class ProfileScreenRootLambda3(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val classId: Byte,
) {
    /**
     * Fixes tag 1 and reorders its arguments into the slots that branch 1 reads. paddingValues
     * goes to second and listState goes to third, so the slot order differs from the parameter
     * order here.
     */
    constructor(
        rows: SnapshotStateList<*>,
        listState: LazyListState,
        reorderableState: ReorderableLazyListState,
        viewModel: HomeCustomizationViewModel,
        paddingValues: PaddingValues,
    ) : this(rows, paddingValues, listState, reorderableState, viewModel, 1)

    // Picks the content to draw by classId, using the captured values.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        // Any tag other than 0, 1 or 2 falls to the download sheet. A value of the wrong raw type
        // throws ClassCastException at its cast. Generic type arguments such as List<String> or
        // State<ProfileState> are not checked at the cast, so a mismatch there surfaces only
        // later, where an element is used.
        when (classId.toInt()) {
            0 -> invokeAnimated(
                receiver as AnimatedContentScope,
                fourth as State<ThemeMode?>,
                fifth as State<ProfileState>,
                first as ProfileScreenViewModel,
                second as PaddingValues,
                third as CurrentUser,
            )
            1 -> invokeColumn(
                first as List<*>,
                third as LazyListState,
                fourth as ReorderableLazyListState,
                fifth as HomeCustomizationViewModel,
                second as PaddingValues,
                receiver as PaddingValues,
            )
            2 -> invokeRow(
                first as List<String>,
                second as (MovieRecent) -> Unit,
                third as MovieRecent,
                fourth as Brush,
                fifth as String,
            )
            else -> invokeDownloadSheet(
                first as SeriesDownloadPanel,
                second as List<PanelEpisode>,
                third as (SeriesViewEvents) -> Unit,
                fourth as Map<Int, Int>,
                fifth as () -> Unit,
            )
        }
    }

    @Composable
    fun invokeAnimated(
        animatedContentScope: AnimatedContentScope,
        themeState: State<ThemeMode?>,
        profileState: State<ProfileState>,
        viewModel: ProfileScreenViewModel,
        paddingValues: PaddingValues,
        currentUser: CurrentUser
    ){
        // Reading both State values during composition subscribes this body to them, so a theme or
        // profile state change recomposes ProfileScreen with the new values.
        val currentTheme = themeState.value
        val state = profileState.value
        // A bound reference to the view model's setEvent, so every event ProfileScreen emits goes
        // straight to that view model.
        val lambda_profile = viewModel::setEvent
        ProfileScreen(paddingValues, currentUser, state, currentTheme, lambda_profile)
    }

    @Composable
    fun invokeColumn(
        rows: List<*>,
        listState: LazyListState,
        reorderableState: ReorderableLazyListState,
        viewModel: HomeCustomizationViewModel,
        paddingValues: PaddingValues,
        innerPadding: PaddingValues,
    ){
        // Top inset comes from the receiver's inner padding, while the bottom inset on the save
        // button comes from the captured outer padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
            horizontalAlignment = Alignment.Start
        ) {
            // With no rows, the message box takes weight 1f so that it fills the leftover height,
            // and the button below stays pinned at the bottom just as it does when the list is
            // shown.
            if (rows.isEmpty()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.home_customization_empty),
                        color = Colors.grayText,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                }
            }

            // Bottom padding adds 16dp to the outer bottom inset; for example, a 24dp inset gives
            // 40dp. Clicking sends HomeCustomizationEvent.Save to the view model.
            Button(
                onClick = { viewModel.setEvent(HomeCustomizationEvent.Save) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = paddingValues.calculateBottomPadding() + 16.dp),
                shape = MaterialTheme.shapes.large
            ) {

            }
        }

    }

    @Composable
    fun invokeRow(
        images: List<String>,
        onClick: (MovieRecent) -> Unit,
        movie: MovieRecent,
        stillPortraitGradient: Brush,
        subtitle: String,
    ){
        // Stacks the full-size image and the title label, which is anchored bottom-start on top of
        // it.
        Box(modifier = Modifier) {
            // The trailing lambda draws the gradient over the image, and the click on the image
            // reports the captured movie to onClick.
            ProgressiveImage(
                images,
                Modifier
                    .fillMaxSize()
                    .clickable { onClick(movie) },
                ContentScale.FillBounds,
                null,
            ) {
                Box(modifier = Modifier.fillMaxSize().background(stillPortraitGradient))
            }
            // Order of the modifiers matters. The first 6dp padding offsets the label from the
            // tile edges, the rounded gradient background is drawn next, and the final padding
            // insets the text inside that background.
            Column(
                modifier = Modifier
                    .padding(start = 6.dp, bottom = 6.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color.DarkGray.copy(alpha = 0.5f),
                                Color.DarkGray.copy(alpha = 0.2f),
                            )
                        ),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .align(Alignment.BottomStart)
            ) {
                // Shows an empty string when movie.data or its ruTitle is null.
                Text(
                    text = movie.data?.ruTitle.orEmpty(),
                    modifier = Modifier.align(Alignment.Start),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.Start),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
            }
        }
    }

    /**
     * Builds the download sheet from the panel. A header comes first, then the episode area, and a
     * footer whose label and enabled state are derived from the selection.
     */
    @Composable
    fun invokeDownloadSheet(
        panel: SeriesDownloadPanel,
        episodes: List<PanelEpisode>,
        onEvent: (SeriesViewEvents) -> Unit,
        selectedTranslationsMap: Map<Int, Int>,
        dismiss: () -> Unit
    ){
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
        ) {
            DownloadSheetHeader(
                title = stringResource(R.string.download_series_sheet_title),
                subtitle = panel.seriesTitle,
            )

            // While info is loading, only the episode area becomes a loader; the header and footer
            // are still drawn.
            if (panel.infoLoading) {
                CenterLoader()
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                }
            }

            // Кнопка скачивания

            val selectedCount = panel.selectedMediaIds.size
            // Adds up sizeBytes across panel.selectedEpisodes; an empty selection gives 0. The
            // count above comes from selectedMediaIds instead, so the two values are read from
            // different collections.
            val totalSize = panel.selectedEpisodes.sumOf { it.sizeBytes }

            // Enabled only when episodes are loaded, at least one item is selected and there is
            // enough space; for example, a count of 0 disables it whatever the space. A click
            // sends DownloadSelected first and then dismisses the sheet.
            DownloadSheetFooter(
                buttonLabel = run {
                    // selectedCount is passed twice: once to pick the plural form and once as the
                    // format argument, so with 3 selected the form for 3 is filled with 3.
                    val episodesText = pluralStringResource(
                        R.plurals.download_episodes_button,
                        selectedCount,
                        selectedCount,
                    )
                    // With a total above zero, the label wraps the episode text and the formatted
                    // size. Otherwise, for example when no sizes are known, the episode text is
                    // shown alone.
                    if (totalSize > 0) {
                        stringResource(
                            R.string.download_button_with_size,
                            episodesText,
                            totalSize.formatFileSize(),
                        )
                    } else {
                        episodesText
                    }
                },
                isButtonEnabled = panel.episodesLoaded
                        && selectedCount > 0
                        && panel.hasEnoughSpace,
                freeSpaceBytes = panel.freeSpaceBytes,
                hasEnoughSpace = panel.hasEnoughSpace,
                onDownloadClick = {
                    onEvent(SeriesViewEvents.DownloadSelected)
                    dismiss()
                },
            )
        }
    }
}
