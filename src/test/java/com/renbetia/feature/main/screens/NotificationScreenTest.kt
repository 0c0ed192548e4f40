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
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationEffect
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen.NotificationScreen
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
class NotificationScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    private fun viewModel() = ViewModelProvider(activity)[NotificationScreenViewModel::class.java]

    private fun serverUnread() = stub.server.data.state(1, "account").getAsJsonArray("notifications")
        .filter { !it.asJsonObject.get("ack").asBoolean }.map { it.asJsonObject.get("id").asInt }

    @Test
    fun readOneThenReadAllLeavesNothingUnreadOnTheServer() {
        val model = viewModel()
        model.setEvent(NotificationAction.GetNotifications)
        val loaded = model.uiState.await { it.notificationsList != null && !it.isLoading }
        assertEquals(listOf(801, 802), loaded.notificationsList!!.items.map { it.id })
        model.setEvent(NotificationAction.ReadNotification(802))
        model.uiState.await { serverUnread() == listOf(801) }
        model.setEvent(NotificationAction.ReadAllNotifications)
        val read = model.uiState.await { state -> state.notificationsList!!.items.all { it.acknowledge } }
        assertEquals(emptyList<Int>(), serverUnread())
        assertNull(read.loadError)
    }

    @Test
    fun rejectedTokenOnReadAllSignsOut() {
        val model = viewModel()
        val effects = model.effects()
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        model.setEvent(NotificationAction.ReadAllNotifications)
        model.uiState.await { effects.isNotEmpty() }
        assertEquals(listOf(NotificationEffect.Logout), effects)
    }

    @Test
    fun serverDownGivesTheErrorStateAndRefreshRecovers() {
        activity
        stub.server.stop()
        val model = viewModel()
        model.setEvent(NotificationAction.GetNotifications)
        model.uiState.await { it.loadError != null }
        stub.server.start(stub.port)
        model.setEvent(NotificationAction.RefreshNotifications(true))
        val state = model.uiState.await { it.notificationsList != null && it.loadError == null && !it.isRefreshing }
        assertEquals(2, state.notificationsList!!.items.size)
    }

    @Test
    fun screenShowsTheFirstNotification() {
        val model = viewModel()
        model.setEvent(NotificationAction.GetNotifications)
        model.uiState.await { it.notificationsList != null && !it.isLoading }
        compose.mainClock.autoAdvance = false
        activity.setContent {
            SakhCastTheme(ThemeMode.DARK) { NotificationScreen(PaddingValues(), model.uiState.value, model::setEvent, {}, {}) }
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Новая серия").assertExists()
    }
}
