/*
 * Checks that the home view model builds its rows in the order the user saved and fills them with
 * the server's titles. It also checks sign-out on a rejected token and recovery by Retry after an
 * outage. Each test writes preferences or server state before the view model exists, because the
 * model starts loading as soon as it is built. The error test creates the activity first, stops
 * the stub, then starts it again on the same port.
 */
package com.renbetia.feature.main.screens

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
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
class HomeScreenTest {

    @get:Rule val stub = StubServerRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    /** The user's block order, as the home customization screen saves it. */
    private fun blocks(json: String) = stub.prefs.edit().putString("home_blocks_config", json).commit()

    /**
     * Each call returns the view model held in the lazily built activity's store.
     */
    private fun viewModel() = ViewModelProvider(activity)[HomeScreenViewModel::class.java]

    @Test
    fun rowsHoldTheServersTitlesInTheUsersOrder() {
        // Four blocks in a mixed order. Each block has a type, and the movie and series rows also
        // name a list as their param.
        blocks("""[{"type":"MOVIE","param":"Топ КП"},{"type":"CONTINUE_WATCHING"},{"type":"SERIES","param":"Новинки"},{"type":"COLLECTIONS"}]""")
        // A movie left at 12:34, as the player would have saved it.
        stub.server.data.state(1, "movie_positions").addProperty("night-city", 754)
        val state = viewModel().uiState.await { it.blocks.isNotEmpty() && !it.isLoading }
        // Destructured by position, so the rows must come out in the configured order.
        val (movies, continueWatching, series, collections) = state.blocks
        // The movie row holds more titles; only its first four are compared.
        val byKp = listOf("Ночной город", "Первый фильм", "Второй фильм", "Холодное море")
        assertEquals(byKp, (movies as HomeBlockUi.MovieRow).items.take(4).map { it.ruTitle })
        // The continue-watching block picks up the movie given a saved position above.
        assertEquals("Ночной город", (continueWatching as HomeBlockUi.ContinueWatching).lastWatched!!.movie.data!!.ruTitle)
        assertEquals(listOf("Первый сериал", "Тихая деревня"), (series as HomeBlockUi.SeriesRow).items.map { it.name })
        // Collections keep the server's order.
        assertEquals(listOf("Лучшее за год", "Север"), (collections as HomeBlockUi.Collections).items.map { it.title })
        assertNull(state.loadError)
    }

    @Test
    fun rejectedTokenSignsOut() {
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        val model = viewModel()
        val effects = model.effects()
        // Loading starts on creation, so no event is sent before the Logout effect arrives.
        model.uiState.await { effects.isNotEmpty() }
        assertEquals(listOf(HomeEffect.Logout), effects)
    }

    @Test
    fun serverDownGivesTheErrorStateAndRetryRecovers() {
        activity
        stub.server.stop()
        val model = viewModel()
        // Waits for loading to end with an error, so that Retry is the only load still to come.
        model.uiState.await { it.loadError != null && !it.isLoading }
        stub.server.start(stub.port)
        model.setEvent(HomeAction.Retry)
        // hasContent with loading finished means a full reload worked after the server came back.
        val state = model.uiState.await { it.hasContent && !it.isLoading }
        assertNull(state.loadError)
    }
}
