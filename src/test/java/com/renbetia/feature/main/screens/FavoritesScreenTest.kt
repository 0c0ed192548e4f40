/*
 * Checks how the favorites view model handles a token the server rejects and a server outage
 * followed by a reload. Both tests build the view model from a Hilt test activity, created lazily
 * after a server has been selected. The outage test creates the activity before stopping the stub.
 * It then starts the stub again on the same port before asking for data a second time.
 */
package com.renbetia.feature.main.screens

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesEffect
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

    /**
     * Lazy, so the server is selected first and the activity is built only when a test first
     * touches it.
     */
    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    /**
     * Each call returns the view model held in the activity's store.
     */
    private fun viewModel() = ViewModelProvider(activity)[FavoritesScreenViewModel::class.java]

    @Test
    fun rejectedTokenSignsOut() {
        // Stored with commit so the token is written before the model reads it. The stub rejects
        // this token.
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        val model = viewModel()
        // Collected before the load event so the Logout effect is not missed.
        val effects = model.effects()
        model.setEvent(FavoritesAction.LoadInitialData)
        model.uiState.await { effects.isNotEmpty() }
        assertEquals(listOf(FavoritesEffect.Logout), effects)
    }

    @Test
    fun serverDownGivesTheErrorStateAndReloadRecovers() {
        // Creating the activity while the server is still up keeps the outage to the loads that
        // follow.
        activity
        stub.server.stop()
        val model = viewModel()
        model.setEvent(FavoritesAction.LoadInitialData)
        model.uiState.await { it.loadError != null && !it.isLoading }
        // Restarts on the same port, so the address the app already selected works again.
        stub.server.start(stub.port)
        model.setEvent(FavoritesAction.LoadInitialData)
        val state = model.uiState.await { it.seriesCardWatching.isNotEmpty() && !it.isLoading }
        assertNull(state.loadError)
    }
}
