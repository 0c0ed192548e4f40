package com.renbetia.android

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.view_model.MainActivityViewModel
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.launchApp
import com.renbetia.testing.pressBack
import com.renbetia.testing.see
import com.renbetia.testing.tap
import com.renbetia.testing.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each job of the app from its start, as a user reaches it, against the stub server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class AppTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun serverDownShowsTheErrorCodeAndRetryRecovers() {
        stub.server.stop()
        compose.launchApp()
        compose.see(app.getString(R.string.server_unavailable_title))
        val code = (appBinding<ApiEndpointResolver>().state.value as EndpointState.Unavailable).lastErrorCode!!
        compose.see(app.getString(R.string.error_code_label, code))
        stub.server.start(stub.port)
        compose.tap(app.getString(R.string.retry))
        compose.see("Лучшее за год")
    }

    @Test
    fun signInWithLoginAndPasswordOpensHome() {
        stub.prefs.edit().remove("shared_preferences_token").commit()
        compose.launchApp()
        compose.type(app.getString(R.string.auth_login), "viewer")
        compose.type(app.getString(R.string.auth_password), "viewer-pass")
        compose.tap(app.getString(R.string.auth_log_in))
        compose.see("Лучшее за год")
        assertEquals(1, stub.server.data.userByToken(stub.prefs.getString("shared_preferences_token", null))?.get("id")?.asInt)
    }

    @Test
    fun homeShowsTheUsersRows() {
        compose.launchApp()
        compose.see("Лучшее за год")
        compose.see("Первый сериал")
    }

    @Test
    fun catalogTabOpensACategorysList() {
        compose.launchApp()
        compose.tap("Каталог")
        compose.tap("Новинки")
        compose.see("Тихая деревня")
    }

    @Test
    fun searchFindsAMovie() {
        compose.launchApp()
        compose.tap("Поиск")
        compose.see(hasSetTextAction()).performTextInput("первый ф")
        compose.see("Первый фильм")
    }

    @Test
    fun favoritesTabListsTheUsersSeries() {
        compose.launchApp()
        compose.tap("Избранное")
        compose.see("Первый сериал")
    }

    @Test
    fun notificationsTabListsTheUsersNotifications() {
        compose.launchApp()
        compose.tap("Уведомления")
        compose.see("Новая серия")
    }

    @Test
    fun historyOpensFromHome() {
        compose.launchApp()
        compose.tap(app.getString(R.string.history))
        compose.see("Ночной город")
    }

    @Test
    fun profileAndTheScreensItOpens() {
        val started = compose.launchApp()
        compose.tap(app.getString(R.string.account))
        compose.see("viewer@example.org")
        compose.see("2027-01-15")
        // A theme picked here is saved and taken up by the activity.
        compose.tap("светлая тема")
        awaitUntil { stub.prefs.getString("app_theme", null) == "LIGHT" }
        assertEquals(ThemeMode.LIGHT, ViewModelProvider(started.get())[MainActivityViewModel::class.java].currentTheme.value)
        compose.tap(app.getString(R.string.devices))
        compose.see("2/5")
        compose.see("App TV")
        started.pressBack()
        compose.tap(app.getString(R.string.downloads_title))
        compose.see(app.getString(R.string.downloads_storage_title))
    }

    @Test
    fun signOutReturnsToTheSignInScreen() {
        compose.launchApp()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.logout))
        compose.see(app.getString(R.string.auth_log_in))
        assertNull(stub.prefs.getString("shared_preferences_token", null))
    }
}
