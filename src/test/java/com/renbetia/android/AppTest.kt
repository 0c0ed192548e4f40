/*
 * Runs end-to-end checks of the Android app under Robolectric in a phone configuration, driving
 * the real UI through a Compose test rule against a stub server rule. Each test starts the app,
 * walks a user's path with the tap, type and see helpers, and then checks the screen and, where it
 * matters, the stub server's data or the stored preferences. Tests that need a special start
 * change the server or preferences before launching, for example by stopping the server, removing
 * the token or seeding a playback position. launch goes through launchAndPutOffTheUpdate, while
 * some tests call launchApp directly, one of them in order to see the offered update. After each
 * test the started services are destroyed and any media session is released.
 */
package com.renbetia.android

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.view_model.MainActivityViewModel
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.testing.PHONE
import com.renbetia.testing.StartedServices
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.givePlayback
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitPlayer
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.giveStorage
import com.renbetia.testing.launchAndPutOffTheUpdate
import com.renbetia.testing.launchApp
import com.renbetia.testing.openLink
import com.renbetia.testing.pointCameraAtQr
import com.renbetia.testing.pressBack
import com.renbetia.testing.see
import com.renbetia.testing.setUpCamera
import com.renbetia.testing.tap
import com.renbetia.testing.type
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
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
    /**
     * An empty compose rule starts no activity of its own; the launch helpers start it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = StartedServices()

    /**
     * Returns what the helper gives back, which tests use to open links, press back or reach the
     * activity.
     */
    private fun launch() = compose.launchAndPutOffTheUpdate()

    @After
    fun stopServices() {
        services.destroy()
        // The safe call skips the release when no session exists.
        appBinding<MediaSessionManager>().mediaSession?.release()
    }

    @Test
    fun serverDownShowsTheErrorCodeAndRetryRecovers() {
        // Stopped before launch, so the app's first requests fail and the unavailable screen
        // shows.
        stub.server.stop()
        compose.launchApp()
        compose.see(app.getString(R.string.server_unavailable_title))
        // The code on screen is read back from the resolver's state; the cast and !! fail the test
        // unless that state is Unavailable with a code.
        val code = (appBinding<ApiEndpointResolver>().state.value as EndpointState.Unavailable).lastErrorCode!!
        compose.see(app.getString(R.string.error_code_label, code))
        // Restarted on the same port, so the address the app already uses reaches it again.
        stub.server.start(stub.port)
        compose.tap(app.getString(R.string.retry))
        compose.see("Лучшее за год")
    }

    @Test
    fun signInWithLoginAndPasswordOpensHome() {
        // Removing the stored token makes the app start signed out; commit writes it before
        // launch.
        stub.prefs.edit().remove("shared_preferences_token").commit()
        compose.launchApp()
        compose.type(app.getString(R.string.auth_login), "viewer")
        compose.type(app.getString(R.string.auth_password), "viewer-pass")
        compose.tap(app.getString(R.string.auth_log_in))
        compose.see("Лучшее за год")
        // The token saved by sign-in must belong to user 1 on the stub server.
        assertEquals(1, stub.server.data.userByToken(stub.prefs.getString("shared_preferences_token", null))?.get("id")?.asInt)
        // The server's voices are stored where the series page reads them.
        val repository = appBinding<SakhCastRepository>() as SakhCastRepositoryImpl
        var voices: List<String>? = null
        // Polls getVoices with a 100 ms limit per try until it yields a Success; a timeout or any
        // other result leaves voices null and the loop tries again.
        awaitUntil { voices = runBlocking { withTimeoutOrNull(100) { (repository.getVoices() as? MyResult.Success)?.data?.items } }; voices != null }
        assertEquals(listOf("original", "studio"), voices)
    }

    @Test
    fun homeShowsTheUsersRowsAndTheOfferedUpdate() {
        compose.launchApp()
        compose.see(app.getString(R.string.update_description, "2.1.0"))
        compose.tap(app.getString(R.string.later))
        // Moves the compose clock on by 500 ms before checking that the update button is gone.
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText(app.getString(R.string.update)).assertDoesNotExist()
        compose.see("Лучшее за год")
        compose.see("Первый сериал")
    }

    @Test
    fun catalogTabOpensACategorysList() {
        launch()
        compose.tap("Каталог")
        compose.tap("Новинки")
        compose.see("Тихая деревня")
    }

    @Test
    fun searchFindsAMovie() {
        launch()
        compose.tap("Поиск")
        // The only node with a set-text action is the search field, which receives the query.
        compose.see(hasSetTextAction()).performTextInput("первый ф")
        compose.see("Первый фильм")
    }

    @Test
    fun aKindChosenWithAHomeCardsStarPutsTheSeriesOnTheFavoritesTab() {
        launch()
        tapTheStarOfQuietVillage()
        compose.tap("Буду смотреть")
        compose.tap("Избранное")
        compose.see("Буду смотреть")
        // Moves the clock on a second before looking for the series in the list.
        compose.mainClock.advanceTimeBy(1_000)
        compose.see("Тихая деревня")
    }

    @Test
    fun aSeriesRemovedWithAHomeCardsStarIsOfferedForAddingAgain() {
        launch()
        tapTheStarOfQuietVillage()
        compose.tap("Буду смотреть")
        tapTheStarOfQuietVillage()
        compose.tap(app.getString(R.string.favorites_menu_remove))
        tapTheStarOfQuietVillage()
        // Opened again after removal, the menu offers adding anew and no longer shows the section
        // title.
        compose.see(app.getString(R.string.favorites_menu_add_title))
        compose.onNodeWithText(app.getString(R.string.favorites_menu_section_title)).assertDoesNotExist()
    }

    /** Taps the star of the home card of Тихая деревня: it sits on the card's cover, above its title. */
    private fun tapTheStarOfQuietVillage() {
        val card = compose.see("Тихая деревня").fetchSemanticsNode().boundsInRoot
        // Among all nodes with the button role, keeps those whose centre x lies within the card
        // and whose bottom is at or above the card's top, then takes the lowest of them, the one
        // nearest the title.
        val star = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.x in card.left..card.right && it.boundsInRoot.bottom <= card.top }
            .maxBy { it.boundsInRoot.bottom }
        // The chosen node is matched again by its semantics id, since the filter leaves no text or
        // description to match it by.
        compose.onNode(SemanticsMatcher("the star of Тихая деревня") { it.id == star.id }).performClick()
    }

    @Test
    fun favoritesTabListsTheUsersSeries() {
        launch()
        compose.tap("Избранное")
        compose.see("Первый сериал")
    }

    @Test
    fun notificationsTabListsTheUsersNotifications() {
        launch()
        compose.tap("Уведомления")
        compose.see("Новая серия")
    }

    @Test
    fun historyOpensFromHome() {
        launch()
        compose.tap(app.getString(R.string.history))
        compose.see("Ночной город")
        // A row swiped to the start, once the screen has come in, is taken off the history, on the
        // server as well.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Ночной город").performTouchInput { swipeLeft() }
        // Each poll advances the clock 100 ms, then checks that the account's history on the
        // server no longer holds id 9003.
        awaitUntil {
            compose.mainClock.advanceTimeBy(100)
            stub.server.data.state(1, "account").getAsJsonArray("history").none { it.asJsonObject.get("id").asLong == 9003L }
        }
        // The row must be gone from the screen as well as from the server.
        compose.onNodeWithText("Ночной город").assertDoesNotExist()
    }

    @Test
    fun aCollectionOpensFromHomeWithItsTitles() {
        launch()
        compose.tap("Подборки")
        compose.tap("Лучшее за год")
        compose.see("Первый фильм")
    }

    @Test
    fun aMovieLinkOpensTheMoviePageAndItsCastThePersonPage() {
        val started = launch()
        compose.see("Лучшее за год")
        started.openLink("https://example.org/movie/first-movie")
        compose.see("Первый фильм")
        compose.tap("Иван Петров")
        compose.see("Ivan Petrov")
    }

    @Test
    fun aSeriesLinkThatStartsTheAppOpensTheSeriesPage() {
        compose.launchApp("https://example.org/show/first-show")
        compose.see("Первая серия")
    }

    @Test
    fun aSeriesCardOpensItsPageAndAnEpisodeThePlayer() {
        // Playback support is set up before launch, so the player can start.
        givePlayback()
        launch()
        // The card opens on its poster, under its ratings.
        compose.tap("8.3")
        compose.tap("Первая серия")
        compose.tap("Оригинал")
        // A Pause description means the screen thinks it is playing; awaitPlayer then confirms
        // that the session's player actually plays.
        compose.see(hasContentDescription("Pause"))
        awaitPlayer { appBinding<MediaSessionManager>().mediaSession!!.player.isPlaying }
    }

    @Test
    fun aMovieDownloadedFromItsPagePlaysOfflineFromDownloads() {
        givePlayback()
        // 16L shl 30 is 16 × 2^30, that is 17 179 869 184.
        giveStorage(16L shl 30)
        val started = launch()
        started.openLink("https://example.org/movie/first-movie")
        compose.tap("Скачать")
        compose.tap("360p")
        compose.tap("Скачать (47 КБ)")
        // Waits until the download manager reports the download under the key movie:first-movie as
        // completed.
        services.await { appBinding<DownloadManager>().downloadIndex.getDownload("movie:first-movie")?.state == Download.STATE_COMPLETED }
        // With the server gone only the downloaded copy can play.
        stub.server.stop()
        started.pressBack()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.downloads_title))
        compose.tap("Первый фильм")
        compose.see(hasContentDescription("Pause"))
        awaitPlayer { appBinding<MediaSessionManager>().mediaSession!!.player.isPlaying }
    }

    @Test
    fun aSeriesEpisodeResumesWhereTheServerHoldsIt() {
        givePlayback()
        // Seeds 12 under key 502 before launch; playback is then expected at or past 12 000 ms, so
        // the stored value counts as seconds.
        stub.server.data.state(1, "media_positions").addProperty("502", 12)
        launch()
        compose.tap("8.3")
        compose.tap("Вторая серия")
        compose.tap("Оригинал")
        // Taps the platform's OK string to accept resuming from the stored position.
        compose.tap(app.getString(android.R.string.ok))
        awaitPlayer { appBinding<MediaSessionManager>().mediaSession!!.player.run { isPlaying && currentPosition >= 12_000 } }
    }

    @Test
    fun aMoviePlaysPastItsVideoProbeAndLeavingThePlayerShowsItsPage() {
        givePlayback()
        val started = launch()
        started.openLink("https://example.org/movie/first-movie")
        compose.tap(app.getString(R.string.watch))
        compose.see(hasContentDescription("Pause"))
        // The probe samples the video shown 3 s after playback starts.
        awaitPlayer { appBinding<MediaSessionManager>().mediaSession!!.player.currentPosition >= 4_000 }
        started.pressBack()
        // Back from the player, the movie page shows again with its watch button.
        compose.see(app.getString(R.string.watch))
    }

    @Test
    fun profileAndTheScreensItOpens() {
        val started = launch()
        compose.tap(app.getString(R.string.account))
        compose.see("viewer@example.org")
        compose.see("2027-01-15")
        // A theme picked here is saved and taken up by the activity.
        compose.tap("светлая тема")
        // The theme must be saved in preferences as LIGHT and also be held by the activity's view
        // model.
        awaitUntil { stub.prefs.getString("app_theme", null) == "LIGHT" }
        assertEquals(ThemeMode.LIGHT, ViewModelProvider(started.get())[MainActivityViewModel::class.java].currentTheme.value)
        compose.tap(app.getString(R.string.devices))
        // The devices screen shows 2/5 before linking; the QR test below expects 3/5 after it.
        compose.see("2/5")
        compose.see("App TV")
        started.pressBack()
        compose.tap(app.getString(R.string.downloads_title))
        compose.see(app.getString(R.string.downloads_storage_title))
        started.pressBack()
        compose.tap(app.getString(R.string.changelog_title))
        compose.see(app.getString(R.string.changelog_current))
        compose.see("14 марта 2025")
        compose.see("Диагностика сети в профиле")
        started.pressBack()
        compose.tap(app.getString(R.string.support))
        compose.see(hasContentDescription(app.getString(R.string.network_diagnostics_copy_all)))
        started.pressBack()
        compose.tap(app.getString(R.string.home_customization_title))
        compose.see(hasContentDescription(app.getString(R.string.home_customization_drag)))
    }

    @Test
    fun aWaitingDeviceIsLinkedByItsQrFromTheDevicesScreen() {
        setUpCamera()
        val waiting = stub.waitingDevice()
        // The camera is given the waiting device's code before launch, so scanning finds it.
        pointCameraAtQr(waiting.get("code").asString)
        launch()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.devices))
        compose.tap("Добавить устройство")
        compose.tap("Сканировать QR-код")
        compose.see("3/5")
        val sessions = stub.server.data.state(1, "account").getAsJsonArray("sessions").map { it.asJsonObject }
        // Linking must add exactly one session carrying the waiting device's token.
        assertEquals(1, sessions.count { it.get("token").asString == waiting.get("token").asString })
    }

    @Test
    fun signOutReturnsToTheSignInScreen() {
        launch()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.logout))
        compose.see(app.getString(R.string.auth_log_in))
        // Signing out clears the stored token on the device, and the server no longer knows
        // token-viewer.
        assertNull(stub.prefs.getString("shared_preferences_token", null))
        assertNull(stub.server.data.userByToken("token-viewer"))
    }
}
