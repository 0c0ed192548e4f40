package com.renbetia.feature.main.screens

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.model.Progress
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesEffect
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.ProvideCardFavorites
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.SeriesCardFavoriteButton
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.FavoritesScreen
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.await
import com.renbetia.testing.effects
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class FavoritesScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    private fun viewModel() = ViewModelProvider(activity)[FavoritesScreenViewModel::class.java]

    private fun loaded(model: FavoritesScreenViewModel) = model.also { it.setEvent(FavoritesAction.LoadInitialData) }
        .uiState.await { !it.isLoading }

    @Test
    fun kindChosenOnACardsButtonShowsTheTitleOnThatFavoritesTab() {
        val favorites = viewModel()
        val before = loaded(favorites)
        assertEquals(listOf("Первый сериал"), before.seriesCardWatching.map { it.name })
        assertEquals(listOf("Ночной город"), before.movieCardsWatched.map { it.ruTitle })
        // "My collections": the signed-in user's own.
        assertEquals(listOf("Север", "На вечер"), before.collections.map { it.title })
        assertEquals(emptyList<String>(), before.seriesCardWillWatch.map { it.name })

        val village = SeriesCardUi(202, "quiet-village", "series-202", "Тихая деревня", Progress(0, 0, 0), "1", 2018,
            false, 0.0, false, 0.0, 0, "", "#000000", "#000000")
        val card = ViewModelProvider(activity)[CardFavoritesViewModel::class.java]
        activity.setContent { SakhCastTheme(ThemeMode.DARK) { ProvideCardFavorites({}, card) { SeriesCardFavoriteButton(village) } } }
        compose.onNode(hasClickAction()).performClick()
        compose.onNodeWithText("Буду смотреть").performClick()

        val after = favorites.uiState.await { state -> state.seriesCardWillWatch.isNotEmpty() && !state.isRefreshing }
        assertEquals(listOf("Тихая деревня"), after.seriesCardWillWatch.map { it.name })
        assertEquals("will", card.uiState.value.marks.seriesKind(202))
    }

    @Test
    fun rejectedTokenSignsOut() {
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        val model = viewModel()
        val effects = model.effects()
        model.setEvent(FavoritesAction.LoadInitialData)
        model.uiState.await { effects.isNotEmpty() }
        assertEquals(listOf(FavoritesEffect.Logout), effects)
    }

    @Test
    fun serverDownGivesTheErrorStateAndReloadRecovers() {
        activity
        stub.server.stop()
        val model = viewModel()
        model.setEvent(FavoritesAction.LoadInitialData)
        model.uiState.await { it.loadError != null && !it.isLoading }
        stub.server.start(stub.port)
        model.setEvent(FavoritesAction.LoadInitialData)
        val state = model.uiState.await { it.seriesCardWatching.isNotEmpty() && !it.isLoading }
        assertNull(state.loadError)
    }

    @Test
    fun screenShowsTheFirstSeries() {
        val model = viewModel()
        val state = loaded(model)
        compose.mainClock.autoAdvance = false
        activity.setContent {
            SakhCastTheme(ThemeMode.DARK) { FavoritesScreen(PaddingValues(), state, 0, model::setEvent, {}, {}, {}, {}, model.effect) }
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Первый сериал").assertExists()
    }
}
