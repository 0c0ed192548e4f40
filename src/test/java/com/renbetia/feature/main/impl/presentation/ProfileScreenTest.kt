package com.renbetia.feature.main.impl.presentation

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.android.view_model.MainActivityViewModel
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.awaitState
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.ProfileScreenRoot
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ProfileScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    /** The callbacks the profile called, by name. */
    private val called = mutableListOf<String>()

    private fun showProfile(user: CurrentUser?, offline: Boolean, code: String) =
        activity.setContent {
            SakhCastTheme(ThemeMode.DARK) {
                ProfileScreenRoot(
                    PaddingValues(), user, offline, code, {}, { called += "devices" }, {}, {}, {}, {},
                    { called += "logout" }, { called += "theme" },
                )
            }
        }

    @Test
    fun userCardThemeChangeThatPersistsAndReachesTheMainViewModelDevicesAndSignOut() {
        val user = ViewModelProvider(activity)[LogInScreenViewModel::class.java]
            .apply { checkSession() }.awaitState { it.currentUser != null }.currentUser
        showProfile(user, false, "")

        compose.onNodeWithText("viewer").assertIsDisplayed()
        compose.onNodeWithText("2027-01-15").assertIsDisplayed()
        compose.onNodeWithText(activity.getString(R.string.pro_days_format, "30")).assertIsDisplayed()
        compose.onNodeWithText("светлая тема").performScrollTo().performClick()
        compose.waitUntil(10_000) { called == listOf("theme") }

        assertEquals("LIGHT", stub.prefs.getString("app_theme", null))
        val next = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        assertEquals(ThemeMode.LIGHT, ViewModelProvider(next)[MainActivityViewModel::class.java].currentTheme.value)

        compose.onNodeWithText(activity.getString(R.string.devices)).performScrollTo().performClick()
        compose.onNodeWithText(activity.getString(R.string.logout)).performScrollTo().performClick()
        compose.waitUntil(10_000) { called == listOf("theme", "devices", "logout") }
    }

    @Test
    fun notificationSwitchIsSavedOnTheServer() {
        val model = ViewModelProvider(activity)[ProfileScreenViewModel::class.java]
        model.setEvent(ProfileAction.GetSettings)
        awaitMain { model.currentState.notificationSettingsState.isInitialized }
        val off = model.currentState.notificationSettingsState.notificationList
            .filterIsInstance<NotificationSettingsUi>().single { !it.isEnabled }
        model.setEvent(ProfileAction.OnNotificationSettingsChanged(off.title, true))
        awaitMain { model.currentState.notificationSettingsState.hasChanges }
        model.setEvent(ProfileAction.OnApplySettings)
        awaitMain { !model.currentState.notificationSettingsState.hasChanges }

        val saved = stub.server.data.state(1, "account").getAsJsonObject("settings").getAsJsonObject("notifications")
        assertEquals(true, saved.get("telegram").asBoolean)
        assertEquals(true, saved.get("email").asBoolean)
    }

    @Test
    fun userThatCannotBeLoadedGivesTheOfflineMode() {
        val login = ViewModelProvider(activity)[LogInScreenViewModel::class.java]
        stub.server.stop()
        login.checkSession()
        val state = login.awaitState { it.isUserLoadFailed }
        val code = getDiagnosticsCode(state.userLoadError).orEmpty()
        showProfile(state.currentUser, state.isUserLoadFailed, code)

        compose.onNodeWithText(activity.getString(R.string.profile_offline_title)).assertIsDisplayed()
        compose.onNodeWithText(activity.getString(R.string.error_code_label, code)).assertExists()
    }
}

/** Runs the main looper until [done] holds, at most 10 s. */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
