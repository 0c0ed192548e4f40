/*
 * Draws a star button on movie and series cards and connects it to shared favorites state.
 * ProvideCardFavorites collects the view model's state and wraps its marks and event sender in a
 * CardFavorites value. It hands that value down through LocalCardFavorites. Each card button reads
 * it and draws nothing when no provider sits above it. Picking a kind sends it as an action, and
 * picking the kind that is already set sends "delete" instead.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.RenbeTiaIcon
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavorites
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteKindItem
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteMenu
import com.renbetia.feature.main.impl.presentation.common.card_favorites.LocalCardFavorites
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesEffect
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesAction
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi

/**
 * A non-null kind counts as a favorite and shows the filled star with the favoriteStar tint, while
 * null shows the outlined white star. A tap opens the menu first and then calls onClick. The
 * menu's isFavorite and selectedKind both come from the same kind.
 */
@Composable
fun CardFavoriteButton(
    kind: String?,
    kinds: List<FavoriteKindItem>,
    onClick: () -> Unit,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept with remember rather than rememberSaveable, so each button has its own menu and an open
    // menu does not survive a configuration change.
    val menuExpanded = remember { mutableStateOf(false) }
    val iconRes = if (kind != null) R.drawable.ic_star_filled else R.drawable.ic_star_outlined
    val iconBgColor = Color.Gray.copy(alpha = 0.5f)
    val iconTint = if (kind != null) Colors.favoriteStar else Color.White
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        RenbeTiaIcon(
            icon = iconRes,
            onClick = {
                menuExpanded.value = true
                onClick()
            },
            size = 28.dp,
            padding = 5.dp,
            background = iconBgColor,
            tint = iconTint,
        )
        // The menu is composed only while open, and the onDismiss callback sets the flag back to
        // false.
        if (menuExpanded.value) {
            FavoritesDropdownMenu(
                isFavorite = kind != null,
                items = kinds,
                selectedKind = kind,
                onDismiss = { menuExpanded.value = false },
                onAction = onSelect,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}

/**
 * The kind that drives the icon and the toggle is resolved once here. It is captured in the
 * target, so the toggle compares against the same value the star shows. For example, with favKind
 * "x" and no local mark, choosing "x" sends "delete".
 */
@Composable
fun MovieCardFavoriteButton(
    ui: MovieCardUi,
    modifier: Modifier = Modifier,
) {
    val movieId = ui.id
    // Without a provider the composable returns before emitting anything, so the card shows no
    // button.
    val favorites = LocalCardFavorites.current ?: return
    val movieKinds = favorites.marks.movieKinds
    // A locally changed mark (even a removed one) takes precedence over the card's own value
    val kind = if (movieKinds.containsKey(movieId)) movieKinds[movieId] else ui.favKind
    val target = CardFavoriteTarget.Movie(movieId, ui.idAlpha, kind)
    val kinds = FavoriteMenu.movieKinds()
    CardFavoriteButton(
        kind = kind,
        kinds = kinds,
        onClick = {},
        onSelect = remember(favorites, target) { target.toggleMovieKind(favorites) },
        modifier = modifier,
    )
}

/**
 * A series kind comes only from the marks, never from the card model. Opening the menu sends
 * OnMenuOpened so the kind can be loaded. The toggle reads the marks from the captured favorites
 * when it is called. The remember keys include favorites, which is rebuilt when marks change, so
 * that read sees the latest marks.
 */
@Composable
fun SeriesCardFavoriteButton(
    ui: SeriesCardUi,
    modifier: Modifier = Modifier,
) {
    val favorites = LocalCardFavorites.current ?: return
    val seriesId = ui.id
    val target = CardFavoriteTarget.Series(seriesId)
    CardFavoriteButton(
        kind = favorites.marks.seriesKind(seriesId),
        kinds = FavoriteMenu.seriesKinds,
        onClick = remember(favorites, target) { target.selectSeriesDefault(favorites) },
        onSelect = remember(favorites, target) { target.toggleSeriesKind(favorites) },
        modifier = modifier,
    )
}

@Composable
fun ProvideCardFavorites(
    onNavigateToLogin: () -> Unit,
    viewModel: CardFavoritesViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Only the Logout effect is handled, by navigating to login; other effects are ignored here.
    ObserveAsEffects(viewModel.effect) { effect ->
        if (effect == CardFavoritesEffect.Logout) onNavigateToLogin()
    }
    // RefreshSeries is sent each time the lifecycle reaches started, so returning to the screen
    // refreshes series marks. Stopping does nothing.
    LifecycleStartEffect(viewModel) {
        viewModel.setEvent(CardFavoritesAction.RefreshSeries)
        onStopOrDispose {}
    }
    val marks = state.marks
    // Keyed on marks and the view model, so the same CardFavorites instance is provided until the
    // marks change. Readers of LocalCardFavorites are not handed a new value on every
    // recomposition.
    val favorites = remember(marks, viewModel) { CardFavorites(marks, viewModel::setEvent) }
    CompositionLocalProvider(LocalCardFavorites provides favorites, content = content)
}

/** Picking the movie's current kind again removes it from favorites. */
private fun CardFavoriteTarget.Movie.toggleMovieKind(favorites: CardFavorites): (String) -> Unit = { selected ->
    favorites.onAction(CardFavoritesAction.OnKindSelected(this, if (selected == kind) "delete" else selected))
}

/** Opening the menu of a series card loads its kind when the marks don't know it yet. */
private fun CardFavoriteTarget.Series.selectSeriesDefault(favorites: CardFavorites): () -> Unit = {
    favorites.onAction(CardFavoritesAction.OnMenuOpened(this))
}

/** Picking the series' current kind again removes it from favorites. */
private fun CardFavoriteTarget.Series.toggleSeriesKind(favorites: CardFavorites): (String) -> Unit = { selected ->
    val current = favorites.marks.seriesKind(id)
    favorites.onAction(CardFavoritesAction.OnKindSelected(this, if (selected == current) "delete" else selected))
}
