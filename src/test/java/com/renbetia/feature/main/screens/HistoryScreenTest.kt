package com.renbetia.feature.main.screens

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryAction
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryScreen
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
class HistoryScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    private fun viewModel() = ViewModelProvider(activity)[HistoryScreenViewModel::class.java]

    private fun serverHistoryIds() =
        stub.server.data.state(1, "account").getAsJsonArray("history").map { it.asJsonObject.get("id").asLong }

    @Test
    fun pagesFromZeroAndRemovingAnItemRemovesItOnTheServerAndFromTheList() {
        val model = viewModel()
        val first = model.uiState.await { it.historyItems.isNotEmpty() && !it.isLoading }
        // Newest first; the server's page size (40) holds all three, so the next page is empty.
        assertEquals(listOf(9003L, 9002L, 9001L), first.historyItems.map { it.id })
        model.setEvent(HistoryAction.LoadNextPage)
        assertEquals(1, model.uiState.await { !it.hasMoreData }.currentPage)

        model.setEvent(HistoryAction.MarkItemForRemoval(9002))
        model.setEvent(HistoryAction.DeleteMarkedItems)
        val after = model.uiState.await { it.itemsToRemove.isEmpty() && it.historyItems.size == 2 }
        assertEquals(listOf(9003L, 9001L), after.historyItems.map { it.id })
        assertEquals(listOf(9001L, 9003L), serverHistoryIds())
    }

    @Test
    fun rejectedTokenSignsOut() {
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        val model = viewModel()
        val effects = model.effects()
        model.uiState.await { effects.isNotEmpty() }
        assertEquals(listOf(HistoryEffect.Logout), effects)
        assertNull(model.uiState.value.loadError)
    }

    @Test
    fun serverDownGivesTheErrorStateAndRefreshRecovers() {
        activity
        stub.server.stop()
        val model = viewModel()
        model.uiState.await { it.loadError != null }
        stub.server.start(stub.port)
        model.setEvent(HistoryAction.RefreshHistory)
        val state = model.uiState.await { it.historyItems.size == 3 }
        assertNull(state.loadError)
    }

    @Test
    fun screenShowsTheFirstItem() {
        // Loaded first: the loading shimmer is an endless animation that keeps Compose busy.
        viewModel().uiState.await { it.historyItems.isNotEmpty() && !it.isLoading }
        compose.mainClock.autoAdvance = false
        activity.setContent { SakhCastTheme(ThemeMode.DARK) { HistoryScreen(PaddingValues(), {}, {}) } }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Ночной город").assertExists()
    }
}
