/*
 * Shows the movie page for the movie the view model loads. Most user actions go back to that view
 * model as MovieUiAction events; page changes go out through onNavigate, and trailer and rating
 * links go through context actions. MovieView asks for the full movie once on entry, reacts to
 * one-shot effects, and picks between the page, a loading screen and an error screen with retry.
 * The download sheet and the collections dialog are drawn on top whenever the state marks them
 * visible. All display data comes from one MovieUiState, so the page redraws from whatever that
 * state holds after each event.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.util.browserIntent
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.mobile.designsystem.components.LoadingScreen
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadProgressBar
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadQualityRow
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSectionTitle
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSheetFooter
import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSheetHeader
import com.renbetia.feature.downloads.impl.presentation.mobile.components.formatFileSize
import com.renbetia.feature.main.impl.domain.model.Cast
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.Genre
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.domain.model.Person
import com.renbetia.feature.main.impl.domain.model.Tracks
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteMenu
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiState
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.AddToCollectionDialog
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components.BorderTextBox
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.ExpandableCastTab
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.FavoriteKindButton
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.HeroTitleLogo
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.LikesPill
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.RatingItem
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.TitleSection
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components.AdMovie
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components.MovieTracks

private val semiBold = FontFamily(Font(R.font.mulish_semi_bold))

/**
 * The movie page of the route's movie: its header, info and ratings, the actions (play, trailer,
 * favorite, collection, download), likes, overview, tracks, cast and similar movies. Pages it
 * opens (players, people, other movies, genres) go to [onNavigate]; a lost session to [onLogout].
 */
@Composable
fun MovieView(
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    viewModel: MovieViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below STARTED
    // and resumes afterwards.
    val state by viewModel.movieState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the request goes out when MovieView enters composition and not on
    // recompositions. Entering composition again sends it again.
    LaunchedEffect(Unit) { viewModel.setEvent(MovieUiAction.GetFullMovie) }
    // One-shot effects: a lost session calls onLogout, and the offline-player effect carries a
    // ready PlayerScreen destination to onNavigate.
    ObserveAsEffects(viewModel.effect) { effect ->
        when (effect) {
            MovieUiEffect.Logout -> onLogout()
            is MovieUiEffect.NavigateToOfflinePlayer -> onNavigate(effect.playerScreen)
        }
    }
    val movie = state.movie
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary)) {
        // A loaded movie wins over the loading flag, so a reload keeps the current page on screen.
        // The error screen appears only with no movie and no load in progress, and its retry sends
        // GetFullMovie again.
        when {
            movie != null -> MovieContent(paddingValues, state, movie, viewModel, onNavigate, onBack)
            state.isLoading -> LoadingScreen()
            else -> LoadErrorScreen(
                UiText.StringResource(R.string.title_load_failed),
                null,
                { viewModel.setEvent(MovieUiAction.GetFullMovie) },
                Modifier.padding(paddingValues),
            )
        }
    }
    // The sheet is drawn outside the page Box, and only with a movie, since it needs the title.
    // Dismissing it sends an event rather than hiding it here.
    if (movie != null && state.isDownloadSheetVisible) MovieDownloadBottomSheet(movie.ruTitle, state, viewModel::setEvent)
    if (state.isCollectionsDialogVisible) {
        // The dialog stays up for as long as the state flag does. Dismissing it and the dialog's
        // own close both go through the view model.
        Dialog(onDismissRequest = { viewModel.setEvent(MovieUiAction.CloseCollectionsDialog) }) {
            // Choosing a collection calls the handler built from the view model with that
            // collection's id.
            AddToCollectionDialog(
                Modifier,
                state.userCollections,
                { collectionSelectedHandler(viewModel)(it.id) },
                closeCollectionsDialogAction(viewModel),
            )
        }
    }
}

@Composable
private fun MovieContent(
    paddingValues: PaddingValues,
    state: MovieUiState,
    movie: Movie,
    viewModel: MovieViewModel,
    onNavigate: (Any) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // The bottom padding is the caller's bottom padding plus 16 dp, so the last item clears it. No
    // top padding is added, so the header's backdrop starts at the very top.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding() + 16.dp)) {
        item {
            // Passes the backdrop's size2x address, or null when there is no backdrop.
            TitleHeader(movie.backdrop?.size2x, movie.logo, movie.ruTitle, onBack)
        }
        item {
            Row(Modifier.padding(16.dp)) {
                // The cover's size15x address gets "webp" appended. With no cover the model is
                // null and only the gray background shows.
                AsyncImage(
                    model = movie.covers?.size15x?.let { it + "webp" },
                    contentDescription = null,
                    modifier = Modifier.width(110.dp).height(160.dp).clip(RoundedCornerShape(8.dp)).background(Color.Gray),
                    contentScale = ContentScale.Crop,
                )
                Column(Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(movie.ruTitle, fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.mulish_bold)))
                    movie.originTitle?.let { Text(it, color = Colors.grayText, fontFamily = semiBold) }
                    // The year is the first four characters of releaseDate, so "2021-05-14" gives
                    // "2021". Country names are joined with joinToString's default ", " separator.
                    MovieCountryYearStatus(movie.productionCountries.joinToString { it.name }, movie.releaseDate.take(4), movie.status)
                    Row {
                        // Each rating appears only when present and above zero, so a 0.0 rating
                        // hides its badge. A tap runs the link action built from the context and
                        // the movie.
                        movie.imdbRating?.takeIf { it > 0 }?.let {
                            RatingItem(ImageVector.vectorResource(R.drawable.ic_imdb), 20.dp, "IMDb", it, imdbLinkAction(context, movie))
                        }
                        movie.kpRating?.takeIf { it > 0 }?.let {
                            RatingItem(ImageVector.vectorResource(R.drawable.ic_kinopoisk), 20.dp, "КП", it, kinopoiskLinkAction(context, movie))
                        }
                    }
                }
            }
        }
        // Genre taps pass their destination straight to onNavigate.
        item { MovieGenres(movie.genres) { onNavigate(it) } }
        item {
            MovieActions(state, movie, viewModel, onNavigate)
        }
        item {
            // Missing likes fall back to zero votes and no user vote, which shows the dash and the
            // no-ratings text. Votes go to the handler built from the view model.
            LikesPill(movieLikesProvider(viewModel)() ?: ContentLikes(0, 0, LikeVote.None), voteClickHandler(viewModel), Modifier.padding(16.dp))
        }
        // The ad block is added only for movies flagged ad, and the overview only when it is not
        // null.
        if (movie.ad) item { AdMovie() }
        movie.overview?.let { item { MovieOverview(it) } }
        item {
            // Audio and subtitle tracks are both mapped to Tracks by id, title and language code,
            // so MovieTracks takes one type for both.
            MovieTracks(
                audioTracks = movie.audioTracks.map { Tracks(it.id, it.title, it.iso6391) },
                subtitleTracks = movie.subtitles.map { Tracks(it.id, it.title, it.iso6391) },
                dolbyAudio = movie.dolby,
            )
        }
        item {
            // Expansion is kept in state.isCastExpanded and toggled through the view model. A
            // tapped person opens PersonScreen by id.
            ExpandableCastTab(movie.cast.persons(), state.isCastExpanded, toggleCastExpandedAction(viewModel)) {
                onNavigate(PersonScreen(it.id))
            }
        }
        // Similar movies appear only when the list is not empty. Each card opens another movie
        // page by its idAlpha.
        if (state.movieRecommendationsList.isNotEmpty()) item {
            TitleSection(stringResource(R.string.similar_movies)) {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(state.movieRecommendationsList, key = { it.key }) { card ->
                        MovieItemView(card, { onNavigate(MovieViewScreen(card.idAlpha)) }, Modifier.width(130.dp))
                    }
                }
            }
        }
    }
}

/** Every person of the cast once, actors first. */
internal fun Cast?.persons(): List<Person> =
    listOfNotNull(this?.actor, this?.director, this?.writer, this?.producer, this?.composer, this?.operator, this?.designer, this?.editor, this?.voiceActor)
        .flatten().filterIsInstance<Person>().distinctBy { it.id }

/** The backdrop with the back button and the title's logo (its name while there is none). */
@Composable
internal fun TitleHeader(backdrop: String?, logo: com.renbetia.core.domain.model.Cover?, title: String, onBack: () -> Unit) {
    // A fixed 240 dp band whose children stack in order: backdrop, fade, back button, then the
    // title logo on top.
    Box(Modifier.fillMaxWidth().height(240.dp)) {
        // The backdrop address gets "webp" appended; with none, the model is null and dark gray
        // shows.
        AsyncImage(
            model = backdrop?.let { it + "webp" },
            contentDescription = null,
            modifier = Modifier.fillMaxSize().background(Color.DarkGray),
            contentScale = ContentScale.Crop,
        )
        // Fades from clear to the page's primary color going down, so the backdrop blends into the
        // page below and the title over it stays readable.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.primary))))
        // The arrow is white whatever the theme, since it sits over the image.
        IconButton(onClick = onBack, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Box(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
            // The trailing lambda gives HeroTitleLogo the title as large bold text.
            HeroTitleLogo(logo, title, Modifier) {
                Text(title, fontSize = 26.sp, fontFamily = FontFamily(Font(R.font.mulish_bold)), color = MaterialTheme.colorScheme.onPrimary)
            }
        }
    }
}

@Composable
private fun MovieActions(state: MovieUiState, movie: Movie, viewModel: MovieViewModel, onNavigate: (Any) -> Unit) {
    // Needed for the trailer's browserIntent call.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Play starts from the saved position, or 0 when there is none. It passes the default
            // source, or an empty string when the movie has no sources.
            Button(onClick = {
                onNavigate(
                    PlayerScreen(
                        contentType = ContentType.Movie,
                        title = movie.ruTitle,
                        position = movie.userFavourite.position ?: 0,
                        movieHls = movie.sources?.defaultSource.orEmpty(),
                        movieAlphaId = movie.idAlpha,
                        movieId = movie.id,
                    ),
                )
            }) { Text(stringResource(R.string.watch)) }
            // Offline watching is offered here only once the download is Completed; the sheet
            // covers the other states.
            if (state.movieDownloadState == ItemDownloadState.Completed) {
                OutlinedButton(onClick = { viewModel.setEvent(MovieUiAction.OnWatchOfflineClicked) }) { Text(stringResource(R.string.watch_offline)) }
            }
            val trailer = movie.trailers.firstOrNull()
            // The trailer button needs YouTube to be available and at least one trailer. Only the
            // first trailer is used, opened through browserIntent with a YouTube watch address
            // built from its path.
            if (state.isYouTubeAvailable && trailer != null) {
                TextButton(onClick = { context.browserIntent("https://www.youtube.com/watch?v=${trailer.path}") }) {
                    Text(stringResource(R.string.trailer))
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The favorite menu offers the movie kinds. Its choice, including the "delete"
            // removal, goes to the handler built from the view model.
            FavoriteKindButton(
                stringResource(R.string.favorites_menu_add_title),
                state.favoriteKind,
                FavoriteMenu.movieKinds(),
                stringResource(R.string.favorites_menu_remove),
                favoriteButtonClickHandler(viewModel),
            )
            // Both icons only send events, and the view model's state then shows the collections
            // dialog or the download sheet.
            IconButton(onClick = addToCollectionClickAction(viewModel)) {
                Icon(Icons.Filled.PlaylistAdd, contentDescription = stringResource(R.string.add_to_collection))
            }
            IconButton(onClick = downloadSheetOpenedAction(viewModel)) {
                Icon(Icons.Filled.Download, contentDescription = stringResource(R.string.offline_download_button))
            }
        }
    }
}

/** Countries, year and status in one line. */
@Composable
fun MovieCountryYearStatus(countries: String, year: String, status: String) {
    // Blank parts are dropped before joining, so an empty country leaves no stray separator: "",
    // "2021", "Released" gives "2021 • Released".
    Text(listOf(countries, year, status).filter { it.isNotBlank() }.joinToString(" • "), color = Colors.grayText, fontSize = 13.sp, fontFamily = semiBold)
}

/** The genres; one opens its movie category. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MovieGenres(genres: List<Genre>, onNavigate: (Any) -> Unit) {
    // FlowRow wraps the genres onto more lines when they don't fit the width.
    FlowRow(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Genre chips are never shown selected here. Each click runs the action built from the
        // genre and onNavigate.
        genres.forEach { genre ->
            BorderTextBox(text = genre.name, isSelected = false, onClick = genreWithIdClickAction({ onNavigate(it) }, genre), fontSize = 14.sp)
        }
    }
}

@Composable
fun MovieOverview(text: String) {
    // Shown in full, with no line limit.
    Text(text, modifier = Modifier.padding(16.dp), fontFamily = semiBold, color = MaterialTheme.colorScheme.onPrimary)
}

/** The download sheet: qualities with the download button, or the download's state once there is one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MovieDownloadBottomSheet(title: String, state: MovieUiState, onEvent: (MovieUiAction) -> Unit) {
    // skipPartiallyExpanded opens the sheet fully at once. Dismissing only sends
    // OnDownloadSheetDismissed; the sheet goes away when the state no longer marks it visible.
    ModalBottomSheet(
        onDismissRequest = { onEvent(MovieUiAction.OnDownloadSheetDismissed) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            DownloadSheetHeader(stringResource(R.string.download_movie_sheet_title), title)
            val downloadState = state.movieDownloadState
            // With no download state the quality picker shows; any download state replaces it with
            // DownloadStateRow.
            if (downloadState == null) {
                DownloadSectionTitle(stringResource(R.string.download_quality_section))
                // A size shows only when it is known and above zero. The selected row is found by
                // equality with selectedDownloadOption, and a tap sends that row's option.
                state.downloadOptions.forEach { option ->
                    DownloadQualityRow(
                        option.label,
                        option.sizeBytes?.takeIf { it > 0 }?.let { formatFileSize(it) },
                        option == state.selectedDownloadOption,
                    ) { onEvent(MovieUiAction.OnDownloadQualitySelected(option)) }
                }
                Text(stringResource(R.string.download_movie_all_voices_hint), modifier = Modifier.padding(top = 8.dp), color = Colors.grayText, fontSize = 12.sp, fontFamily = semiBold)
                // Download is enabled only with an option chosen and enough free space. The footer
                // also gets the free-space bytes and the flag, for display.
                DownloadSheetFooter(
                    downloadButtonLabel(state.selectedDownloadOption),
                    state.selectedDownloadOption != null && state.hasEnoughDownloadSpace,
                    state.downloadFreeSpaceBytes,
                    state.hasEnoughDownloadSpace,
                ) { onEvent(MovieUiAction.OnDownloadConfirmClicked) }
            } else {
                DownloadStateRow(downloadState, onEvent)
            }
        }
    }
}

@Composable
private fun downloadButtonLabel(option: DownloadQualityOption?): String {
    val label = stringResource(R.string.offline_download_button)
    // Without a chosen option or a positive size the button reads just the plain label; otherwise
    // the label and the formatted size go into the download_button_with_size string.
    val size = option?.sizeBytes?.takeIf { it > 0 } ?: return label
    return stringResource(R.string.download_button_with_size, label, formatFileSize(size))
}

/** What the download is doing, with what can be done with it. */
@Composable
private fun DownloadStateRow(state: ItemDownloadState, onEvent: (MovieUiAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The status line: Downloading shows its percent, so 42 reads "42%"; the other states use
        // their string resources.
        Text(
            when (state) {
                ItemDownloadState.Queued -> stringResource(R.string.downloads_state_queued)
                is ItemDownloadState.Downloading -> "${state.percent}%"
                ItemDownloadState.Paused -> stringResource(R.string.downloads_state_paused)
                ItemDownloadState.Completed -> stringResource(R.string.download_completed)
                ItemDownloadState.Failed -> stringResource(R.string.downloads_state_failed)
            },
            fontFamily = semiBold,
        )
        // The progress bar appears only while Downloading.
        if (state is ItemDownloadState.Downloading) DownloadProgressBar(state.percent, Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The main button depends on the state: Completed watches offline, Failed retries and
            // Paused resumes. Queued and Downloading get Pause, which sends the same toggle event
            // as Resume.
            when (state) {
                ItemDownloadState.Completed -> Button(onClick = { onEvent(MovieUiAction.OnWatchOfflineClicked) }) { Text(stringResource(R.string.watch_offline)) }
                ItemDownloadState.Failed -> Button(onClick = { onEvent(MovieUiAction.OnDownloadRetryClicked) }) { Text(stringResource(R.string.retry)) }
                ItemDownloadState.Paused -> Button(onClick = { onEvent(MovieUiAction.OnDownloadTogglePauseClicked) }) { Text(stringResource(R.string.download_resume)) }
                else -> Button(onClick = { onEvent(MovieUiAction.OnDownloadTogglePauseClicked) }) { Text(stringResource(R.string.download_pause)) }
            }
            // Remove is offered in every state.
            OutlinedButton(onClick = { onEvent(MovieUiAction.OnDownloadRemoveClicked) }) { Text(stringResource(R.string.download_remove)) }
        }
        // A 1 dp box at the end, which adds one more 8 dp spacedBy gap below the buttons.
        Box(Modifier.size(1.dp))
    }
}
