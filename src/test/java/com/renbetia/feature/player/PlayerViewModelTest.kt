/*
 * Checks the player view model on its own, built from PlayerScreen routes rather than through the
 * screen. It covers a movie resuming and saving its position, a season going on to its next
 * episode, and offline playback of a downloaded movie. It also covers likes from the player,
 * refresh of an expired signed playlist, and the error for an unknown title. Decoders are added
 * and a server is selected before each test. Afterwards the started services are destroyed and the
 * media session is released. Most waits go through awaitPlayer, since results depend on the player
 * advancing.
 */
package com.renbetia.feature.player

import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.PlayerStartMode
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.SnackbarMessage
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect
import com.renbetia.feature.player.impl.domain.hls.SignedPlaylistUrl
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerEffect
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.testing.StartedServices
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.addDecoders
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitPlayer
import com.renbetia.testing.downloadFromMoviePage
import com.renbetia.testing.effects
import com.renbetia.testing.routeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.MediaHandlers

@RunWith(AndroidJUnit4::class)
class PlayerViewModelTest {

    @get:Rule val stub = StubServerRule()

    /**
     * The server's movie positions, in seconds, keyed by alpha id. Each read is live.
     */
    private val positions get() = stub.server.data.state(1, "movie_positions")
    /**
     * Tracks services the download helper starts, so they can be destroyed after the test.
     */
    private val services = StartedServices()

    @Before
    fun serverReady() {
        // Decoders are added first so the player can play the stub's media.
        addDecoders()
        selectServer()
    }

    /** The media session outlives the app of one test (Media3 keeps its ids per process). */
    @After
    fun stopServicesAndReleaseSession() {
        services.destroy()
        appBinding<MediaSessionManager>().mediaSession?.release()
    }

    @Test
    fun aMovieResumesWhereTheServerHoldsItListsItsTracksAndSavesItsPosition() {
        // A saved position of 12 seconds on the server.
        positions.addProperty("first-movie", 12)
        val movie = movie()
        val model = moviePlayer(movie, movie.sources!!.defaultSource!!)
        // Waits for the track lists: three qualities and two audio tracks.
        awaitPlayer { model.currentState.availableQualities.size == 3 && model.currentState.availableAudioTracks.size == 2 }
        val state = model.currentState
        // The media item plays exactly the source it was given.
        assertEquals(movie.sources!!.defaultSource, model.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The automatic choice comes after the fixed resolutions.
        assertEquals(listOf("640x360", "320x180", "Авто"), state.availableQualities.map { it.resolution })
        assertEquals(listOf("ru", "en"), state.availableAudioTracks.map { it.language })
        // 12 seconds saved on the server means a start at or past 12 000 ms.
        awaitPlayer { model.player.isPlaying && model.player.currentPosition >= 12_000 }

        // Saved while it plays; the screen closes on exit with the new position on the server.
        awaitPlayer { positions.get("first-movie").asInt > 12 }
        // Collected before the exit event so its effect is caught.
        val effects = model.effects()
        model.setEvent(PlayerAction.OnExitClicked)
        awaitPlayer { effects.isNotEmpty() }
        assertEquals(listOf(PlayerEffect.OnExitClicked), effects)
        // The saved seconds lie between 13 and the player's position in whole seconds. For
        // example, at 15 400 ms the range is 13 to 15.
        assertTrue(positions.get("first-movie").asInt in 13..model.player.currentPosition.toInt() / 1000)
    }

    @Test
    fun aSeriesEpisodeGoesOnToTheNextOneAtItsEnd() {
        val model = routeViewModel<PlayerViewModel, PlayerScreen>(
            PlayerScreen(
                ContentType.Series, "Первый сериал", startMode = PlayerStartMode.FromBeginning, seriesSeasonId = 301,
                seriesEpisodeChosenIndex = 1, seriesRgChosen = "original", seriesSeasonNumber = "1", seriesAlphaId = "first-show",
            ),
        )
        // Plays the second entry in the season's list, media 501.
        awaitPlayer { model.player.isPlaying && model.currentState.currentMediaId == 501 }
        // The whole season is queued, which makes going on to the next episode possible.
        assertEquals(2, model.player.mediaItemCount)
        // Seeks to 500 ms before the end so the episode finishes almost at once.
        model.setEvent(PlayerAction.OnSeekTo(model.player.duration - 500))
        awaitPlayer { model.currentState.currentEpisodeNumber == 2 && model.player.isPlaying }
        assertEquals(502, model.currentState.currentMediaId)
        // The next item's URI path points at media 502's stream.
        assertTrue(model.player.currentMediaItem!!.localConfiguration!!.uri.path!!.startsWith("/hls/media-502/"))
    }

    @Test
    fun withTheNetworkOffAMovieDownloadedFromItsPageKeepsItsPositionInItsRowAndTheLocalQueue() {
        // Downloads the movie in 360p from its page.
        val page = services.downloadFromMoviePage("360p")
        services.await { page.movieState.value.movieDownloadState == ItemDownloadState.Completed }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Empty network capabilities make the active network count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val effects = page.effects()
        page.setEvent(MovieUiAction.OnWatchOfflineClicked)
        awaitPlayer { effects.isNotEmpty() }
        // The player is built from the route carried by the page's offline navigation effect.
        routeViewModel<PlayerViewModel, PlayerScreen>((effects.single() as MovieUiEffect.NavigateToOfflinePlayer).playerScreen)
        val queue = appBinding<WatchProgressDao>()
        // Polled until the local watch-progress queue has a row.
        awaitPlayer { runBlocking { queue.getAll() }.isNotEmpty() }
        val row = runBlocking { queue.getAll() }.single()
        // The row's key combines the content type with the alpha id.
        assertEquals("movie:first-movie" to "first-movie", row.contentKey to row.movieAlphaId)
        assertTrue(row.positionSec > 0)
        val download = runBlocking { appBinding<DownloadedContentDao>().getByKey("movie:first-movie") }!!
        // The download record also gets a position and a last-watched time.
        assertTrue(download.lastPositionSec > 0 && download.lastWatchedAt > 0)
        // Offline playback writes nothing to the server's positions.
        assertFalse(positions.has("first-movie"))
    }

    @Test
    fun aLikeFromThePlayerCountsOnTheServer() {
        val model = moviePlayer(movie(), movie().sources!!.defaultSource!!)
        // A vote needs the likes to have loaded first.
        awaitPlayer { model.currentState.likes != null }
        model.setEvent(PlayerAction.OnVoteClicked(LikeVote.Like))
        val likes = { stub.server.data.state(1, "account").getAsJsonObject("movie_likes") }
        awaitPlayer { likes()?.get("first-movie")?.asInt == 1 }
        // After the like, the player shows 13 likes and 3 dislikes with the user's vote set.
        assertEquals(ContentLikes(13, 3, LikeVote.Like), model.currentState.likes)
    }

    @Test
    fun aSeriesVoteFromThePlayerReachesTheSeriesLikeOnTheServer() {
        val model = routeViewModel<PlayerViewModel, PlayerScreen>(
            PlayerScreen(
                ContentType.Series, "Первый сериал", seriesSeasonId = 301, seriesEpisodeChosenIndex = 1,
                seriesRgChosen = "original", seriesSeasonNumber = "1", seriesAlphaId = "first-show",
            ),
        )
        awaitPlayer { model.currentState.likes != null }
        model.setEvent(PlayerAction.OnVoteClicked(LikeVote.Like))
        val likes = { stub.server.data.state(1, "account").getAsJsonObject("series_likes") }
        awaitPlayer { likes()?.get("first-show")?.asInt == 1 }
        // Series likes are counted on the series as a whole, showing 41 and 5 here.
        assertEquals(ContentLikes(41, 5, LikeVote.Like), model.currentState.likes)
    }

    @Test
    fun anExpiredSignedPlaylistIsRefreshed() {
        // A negative lifetime makes the stub sign a playlist that expired 60 seconds ago. The
        // lifetime is set back to 6 hours before the player asks for a new one.
        MediaHandlers.ttlSeconds = -60
        val expired = movie().sources!!.defaultSource!!
        MediaHandlers.ttlSeconds = 6 * 3600
        val model = moviePlayer(movie(), expired)
        // Waits until the playlist the player holds is no longer the expired one.
        awaitPlayer { model.currentState.availableQualities.size == 3 && model.currentState.playlistUriList.single() != expired }
        val fresh = SignedPlaylistUrl.parse(model.currentState.playlistUriList.single())!!
        // The new signature runs for more than an hour from now.
        assertTrue(fresh.expiresAtSec!! > System.currentTimeMillis() / 1000 + 3600)
    }

    @Test
    fun anUnknownTitleGivesTheErrorState() {
        // As the app's snackbar host does. Hosts of earlier tests' screens may still wait on the
        // shared channel, taking turns with this one: blanks go round once to count them, then on
        // until this host is next.
        val messages = mutableListOf<String>()
        // The snackbar host runs on the main dispatcher, as the app's own host does.
        val host = CoroutineScope(Dispatchers.Main)
        host.launch { SnackbarEvent.snackBarFlow.collect { messages += it.text.asString(RuntimeEnvironment.getApplication()) } }
        // Sends an empty message, runs the main looper, and reports whether this host received it.
        fun blankReachesHost(): Boolean {
            val before = messages.size
            SnackbarEvent.snackBarChannel.trySend(SnackbarMessage(UiText.DynamicString(""), null))
            shadowOf(Looper.getMainLooper()).idle()
            return messages.size > before
        }
        // Sends blanks until one reaches this host.
        while (!blankReachesHost()) Unit
        var hosts = 1
        // Counts sends until this host is reached again, which gives the number of hosts sharing
        // the channel. The repeat below then sends enough blanks to make this host next in turn.
        while (!blankReachesHost()) hosts++
        repeat(hosts - 1) { blankReachesHost() }
        // Clears the blanks so only the player's message is counted.
        messages.clear()
        // Season id 999 exists nowhere on the server.
        val model = routeViewModel<PlayerViewModel, PlayerScreen>(
            PlayerScreen(ContentType.Series, "Нет такого", seriesSeasonId = 999, seriesEpisodeChosenIndex = 1, seriesRgChosen = "original"),
        )
        awaitPlayer { messages.isNotEmpty() }
        // Stops collecting, so this host no longer takes a turn in later tests.
        host.cancel()
        // The first message is the not-found network error's text.
        assertEquals(DataError.Network(DataError.Network.Kind.NOT_FOUND, null).asUiText().asString(RuntimeEnvironment.getApplication()), messages.first())
        // No media is queued for an unknown title.
        assertEquals(0, model.player.mediaItemCount)
    }

    /**
     * Fetches the movie through the app's repository. Any result other than Success fails the
     * cast.
     */
    private fun movie(): Movie =
        (runBlocking { appBinding<SakhCastRepository>().getMovieByAlphaId("first-movie") } as MyResult.Success).data

    /** As the movie page opens it: with the movie's signed playlist and the user's position. */
    private fun moviePlayer(movie: Movie, source: String) = routeViewModel<PlayerViewModel, PlayerScreen>(
        PlayerScreen(
            ContentType.Movie, movie.ruTitle, movie.userFavourite.position ?: 0, PlayerStartMode.Continue, source,
            movie.idAlpha, movie.id,
        ),
    )
}
