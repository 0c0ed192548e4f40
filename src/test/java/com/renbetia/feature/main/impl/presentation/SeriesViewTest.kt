/*
 * Checks the series page's view model against the stub server, reading both the state the model
 * publishes and the "account" data the server keeps. Most tests start from loaded(), send
 * SeriesAction events, then wait on uiState or poll the server until the change shows. A server is
 * selected before each test, ahead of any model or app the test builds. Two tests launch the whole
 * app instead. One follows a series link and reads the player's route from the Crashlytics
 * breadcrumb logs. The other opens an unknown link and expects the load-error text.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.persons
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import com.renbetia.testing.await
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.effects
import com.renbetia.testing.launchAndPutOffTheUpdate
import com.renbetia.testing.launchApp
import com.renbetia.testing.openLink
import com.renbetia.testing.routeViewModel
import com.renbetia.testing.see
import com.renbetia.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class SeriesViewTest {

    /**
     * Every server-side assertion reads this stub's in-memory data. JUnit makes a new test
     * instance for each test method, so the rule is also new for each test.
     */
    @get:Rule val stub = StubServerRule()
    /**
     * An empty compose rule starts no activity by itself. Only the tests that call launchApp or
     * launchAndPutOffTheUpdate show any UI through it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Runs before every test, so the server choice is in place before any view model or app
     * exists.
     */
    @Before fun selectTheServer() = selectServer()

    /**
     * Builds the view model from a SeriesViewScreen route that carries the given alpha id.
     */
    private fun series(alphaId: String) = routeViewModel<SeriesViewModel, SeriesViewScreen>(SeriesViewScreen(alphaId))

    /**
     * Waits for a non-empty episode list so callers can read episodes right away. Callers then
     * read the series field with !!, expecting it to be set by then.
     */
    private fun loaded() = series("first-show").also { model -> model.uiState.await { it.episodeList.isNotEmpty() } }

    /**
     * This is a getter, not a stored value. Each read fetches the server's current "account"
     * state, so it sees writes made during the test.
     */
    private val account get() = stub.server.data.state(1, "account")

    @Test
    fun thePageHoldsTheServersTitleGenresCastAndASeasonsEpisodes() {
        val model = loaded()
        val state = model.uiState.value
        assertEquals("Первый сериал", state.series!!.name)
        assertEquals(listOf("Драма", "Детектив"), state.series!!.genres.map { it.name })
        assertEquals(listOf("Иван Петров", "Джон Смит"), state.series!!.cast.persons().map { it.ruName })
        // Checks ids and viewed flags in one assertion. Episode 401 comes back viewed (1) and 402
        // unviewed (0).
        assertEquals(listOf(401, 402) to listOf(1, 0), state.episodeList.map { it.id } to state.episodeList.map { it.isViewed })

        // Switches to season id 302, numbered "2". The await waits until the list is exactly
        // episodes 403 and 404 before the number is checked.
        model.setEvent(SeriesAction.OnSeasonChangeClicked(302, "2"))
        model.uiState.await { it.episodeList.map { episode -> episode.id } == listOf(403, 404) }
        assertEquals("2", model.uiState.value.currentSeasonNumber)
    }

    @Test
    fun viewedMarksOfAnEpisodeAndASeasonChangeTheServersDataAndThePage() {
        val model = loaded()
        model.setEvent(SeriesAction.SetEpisodeViewed(402, true))
        // Waits for the page to flag episode 402 before reading the server, which by then holds
        // the mark.
        model.uiState.await { state -> state.episodeList.single { it.id == 402 }.isViewed == 1 }
        // The server keys viewed_episodes by episode id as text. It holds "401" from the seeded
        // data plus "402" just marked.
        assertEquals(setOf("401", "402"), account.getAsJsonObject("viewed_episodes").keySet())

        // Unmarking the season clears every episode on the page and removes every key on the
        // server.
        model.setEvent(SeriesAction.SetSeasonViewed(false))
        model.uiState.await { state -> state.episodeList.all { it.isViewed == 0 } }
        assertEquals(emptySet<String>(), account.getAsJsonObject("viewed_episodes").keySet())
    }

    @Test
    fun aLikeAndAFavoriteKindWithNotifyChangeTheServersDataAndThePage() {
        val model = loaded()
        // A dislike replaces whatever vote the page showed. The awaited state has the user's vote
        // set to Dislike.
        model.setEvent(SeriesAction.OnVoteClicked(LikeVote.Dislike))
        model.uiState.await { it.series!!.likes!!.userVote == LikeVote.Dislike }
        // After the vote the page shows 40 likes and 6 dislikes.
        assertEquals(40 to 6, model.uiState.value.series!!.likes!!.let { it.likes to it.dislikes })
        // Polled rather than read once, because the server write need not be done when the page
        // already shows the vote. A dislike is stored as -1 under the series' alpha id.
        awaitUntil { account.getAsJsonObject("series_likes").get("first-show")?.asInt == -1 }

        // Sets the favorite kind to "will". The page must then show that kind with notifications
        // on.
        model.setEvent(SeriesAction.OnFavoriteButtonPushed("will"))
        model.uiState.await { it.favoriteKind == "will" && it.voices.isNotify }
        // Server favorites are keyed by the numeric series id 201, not by the alpha id.
        val favorite = account.getAsJsonObject("series_favorites").getAsJsonObject("201")
        // The favorite stores its kind and voices. Voices compare as JSON text, here "[1]".
        assertEquals("will" to "[1]", favorite.get("kind").asString to favorite.get("voices").toString())

        model.setEvent(SeriesAction.ToggleIsNotify)
        // The toggle turns notify off on the server (0), and the page follows.
        awaitUntil { account.getAsJsonObject("series_favorites").getAsJsonObject("201").get("notify").asInt == 0 }
        // await returns the matching state, so this assertFalse restates the condition it waited
        // on.
        assertFalse(model.uiState.await { !it.voices.isNotify }.voices.isNotify)
        // The voices subscribed to stay: the request leaves them out.
        assertEquals("[1]", account.getAsJsonObject("series_favorites").getAsJsonObject("201").get("voices").toString())
    }

    @Test
    fun subscribingToAllVoicesSendsEveryVoiceOfTheList() {
        runBlocking {
            // Seeds the stored voices list with two names before the model is built, so the model
            // reads them when it loads. runBlocking is needed because DataStore's edit is a
            // suspend call.
            appBinding<DataStore<Preferences>>().edit { it[SakhCastRepositoryImpl.VOICES_LIST] = "{\"items\":[\"original\",\"studio\"]}" }
        }
        val model = loaded()
        // The favorite's voice 1 is the first of the list.
        val voices = model.uiState.await { it.voices.voicesMap.isNotEmpty() }.voices
        // Voice 1 is "original", so only it starts checked; "studio" does not, and notifications
        // are on.
        assertEquals(mapOf("original" to true, "studio" to false) to true, voices.voicesMap to voices.isNotify)
        // Checks every voice; the subscribe that follows then sends the whole list.
        model.setEvent(SeriesAction.ToggleAllVoicesButton)
        model.setEvent(SeriesAction.OnSubscribeVoices)
        // With both voices checked, the server's voices become [1,2], one number per position in
        // the list.
        awaitUntil { account.getAsJsonObject("series_favorites").getAsJsonObject("201").get("voices").toString() == "[1,2]" }
    }

    @Test
    fun choosingAVoiceInTheDownloadsPanelShowsThatReleaseGroupsEpisodes() {
        val model = loaded()
        // Opening the panel loads the release groups and quality options; the await waits for the
        // options.
        model.setEvent(SeriesAction.OnDownloadPanelOpened)
        val panel = model.uiState.await { it.downloadPanel?.qualityOptions?.isNotEmpty() == true }.downloadPanel!!
        // Release groups come in the list's order, "original" before "studio".
        assertEquals(listOf("original", "studio"), panel.availableRgs.map { it.rg })
        // The group is chosen before the quality. Episodes are awaited only after both choices.
        model.setEvent(SeriesAction.OnDownloadPanelRgSelected("studio"))
        model.setEvent(SeriesAction.OnDownloadQualitySelected(panel.qualityOptions.last()))
        val episodes = model.uiState.await { it.downloadPanel!!.episodesLoaded }.downloadPanel!!.episodes
        // The "studio" group's files carry media ids 511 and 512.
        assertEquals(listOf(511, 512), episodes.map { it.mediaId })
        assertEquals(listOf("Первая серия", "Вторая серия"), episodes.map { it.episodeName })
        // Every loaded episode belongs to the chosen group.
        assertEquals(setOf("studio"), episodes.map { it.rgName }.toSet())
    }

    @Test
    fun anEpisodeWithSeveralVoicesPlaysInTheOneChosen() {
        val model = loaded()
        // Effects are collected before the clicks so the one navigation effect is not missed.
        val effects = model.effects()
        val episode = model.uiState.value.episodeList.first()
        // Clicking an episode does not navigate. It expands the release-group list for that
        // episode.
        model.setEvent(SeriesAction.OnEpisodeClicked(episode, "1"))
        model.uiState.await { it.isRgsListExpanded && it.episodeClicked == episode }
        // Picking a group is what emits the navigation effect.
        model.setEvent(SeriesAction.OnRgClicked(episode, "studio", "1"))
        awaitUntil { effects.isNotEmpty() }
        val player = effects.single() as SeriesEffect.NavigateToPlayer
        // The first episode travels as index 1, alongside season id 301, group "studio", season
        // number "1" and the series' alpha id.
        assertEquals(
            listOf<Any>(301, 1, "studio", "1", "first-show"),
            listOf(player.seriesSeasonId, player.seriesEpisodeChosenIndex, player.seriesRgChosen, player.seriesSeasonNumber, player.seriesAlphaId),
        )
        // Choosing a group also collapses the list again.
        assertFalse(model.uiState.value.isRgsListExpanded)
    }

    @Test
    fun theSeriesGoesIntoACollectionChosenFromTheUsersOwn() {
        val model = loaded()
        // Opening the dialog loads the user's own collections.
        model.setEvent(SeriesAction.OnAddToCollectionClicked)
        val collections = model.uiState.await { it.isCollectionsDialogVisible }.userCollections
        // The collections come back in the server's order.
        assertEquals(listOf("Север", "На вечер"), collections.map { it.title })
        // Selecting the first collection ("Север") adds the series and closes the dialog.
        model.setEvent(SeriesAction.OnCollectionSelected(collections.first().id))
        model.uiState.await { !it.isCollectionsDialogVisible }
        // Reads the server's "catalogue" file and picks the collection by its title.
        val north = stub.server.data.file("catalogue").asJsonObject.getAsJsonArray("collections")
            .map { it.asJsonObject }.single { it.get("title").asString == "Север" }
        // Polled until the collection's items hold an entry of type "Series" with id 201.
        awaitUntil { north.getAsJsonArray("items").any { it.asJsonObject.get("type").asString == "Series" && it.asJsonObject.get("id").asInt == 201 } }
    }

    @Test
    @Config(qualifiers = PHONE)
    fun continuingWatchingFromAnotherSeasonOpensThePlayerWithTheLastSeasonsNumber() {
        // The user left the series at season 1's second episode.
        stub.server.data.state(1, "media_positions").addProperty("502", 12)
        // Runs the whole app on the phone layout and opens the series through its link.
        compose.launchAndPutOffTheUpdate().openLink("https://example.org/show/first-show")
        val app = RuntimeEnvironment.getApplication()
        // Moves the page to season 2, away from the season the user stopped in.
        compose.tap(app.getString(R.string.season_label_format, "2"))
        // An episode name from season 2 confirms the switch took place.
        compose.see("Новое начало")
        val logs = FirebaseCrashlytics.getInstance().logs
        // Log size before the tap, so only breadcrumbs written after it are searched.
        val before = logs.size
        // Continue watching is tapped while season 2 is shown.
        compose.tap(app.getString(R.string.home_block_continue_watching))
        // The player's route arguments, as the navigation breadcrumb logs them.
        awaitUntil { logs.drop(before).any { it.startsWith("enter PlayerScreen(") } }
        val route = logs.drop(before).first { it.startsWith("enter PlayerScreen(") }
        // Only route arguments starting with "seriesSeason" are compared. Despite season 2 being
        // on screen, the player gets season id 301 and number 1.
        assertEquals(
            setOf("seriesSeasonId=301", "seriesSeasonNumber=1"),
            route.substringAfter('(').removeSuffix(")").split(',').filter { it.startsWith("seriesSeason") }.toSet(),
        )
    }

    @Test
    fun anUnknownSeriesLinkShowsTheLoadError() {
        // No series has this alpha id, so the page shows the title_load_failed string.
        compose.launchApp("https://example.org/show/no-such-show")
        compose.see(RuntimeEnvironment.getApplication().getString(R.string.title_load_failed))
    }
}
