package com.renbetia.feature.player

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.feature.player.impl.presentation.mobile.PlayerScreen
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.addDecoders
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitPlayer
import com.renbetia.testing.showRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AndroidJUnit4::class)
class PlayerScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private var model: PlayerViewModel? = null
    private val player get() = model!!.player

    /** The movie's page opens the player with its signed playlist; it plays once on screen. */
    @Before
    fun openTheMovie() {
        addDecoders()
        selectServer()
        // A device always holds a screen brightness; Robolectric's settings start empty.
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        // Volume swipes are off until the user turns them on in the swipe settings.
        stub.prefs.edit().putBoolean("is_adjust_volume", true).commit()
        val movie = (runBlocking { appBinding<SakhCastRepository>().getMovieByAlphaId("first-movie") } as MyResult.Success<Movie>).data
        val route = PlayerScreen(ContentType.Movie, movie.ruTitle, movieHls = movie.sources!!.defaultSource!!, movieAlphaId = movie.idAlpha, movieId = movie.id)
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().showRoute(route) {
            PlayerScreen(onBack = {}, onExit = {}, isVpnActive = false, model = hiltViewModel<PlayerViewModel>().also { model = it })
        }
        awaitPlayer { model?.player?.isPlaying == true && model!!.currentState.availableQualities.size > 1 }
        compose.waitForIdle()
    }

    @After
    fun releaseSession() {
        appBinding<MediaSessionManager>().mediaSession?.release()
    }

    @Test
    fun theScreenShowsTheMovieWithItsControlsAndPausePausesThePlayer() {
        compose.onNodeWithText("Первый фильм").assertIsDisplayed()
        compose.onNodeWithContentDescription("Settings").assertIsDisplayed()
        compose.onNodeWithContentDescription("Pause").performClick()
        awaitPlayer { !player.playWhenReady && !player.isPlaying }
        compose.onNodeWithContentDescription("Play").assertIsDisplayed()
    }

    @Test
    fun aDoubleTapOnTheRightHalfSeeksForwardByTheSeekStep() {
        compose.onNodeWithContentDescription("Pause").performClick()
        awaitPlayer { !player.isPlaying }
        val before = player.currentPosition
        compose.onRoot().performTouchInput { doubleClick(Offset(width * 0.8f, height * 0.35f)) }
        awaitPlayer { player.currentPosition - before > 1000 }
        // The step is taken from the position the player reports when the tap lands.
        assertEquals(before + model!!.currentState.seekStepSeconds * 1000.0, player.currentPosition.toDouble(), 250.0)
    }

    @Test
    fun aSwipeUpInTheVolumeZoneRaisesTheVolume() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        compose.onRoot().performTouchInput {
            swipe(Offset(width * 0.9f, height * 0.7f), Offset(width * 0.9f, height * 0.3f), durationMillis = 400)
        }
        compose.waitForIdle()
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before)
    }

    /** Sent while the video view is shown, whose surface the report samples first. */
    @Test
    fun aBugReportFromTheSettingsGoesToTheServerWithThePlayersLog() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Сообщить о проблеме").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Звук отстаёт")
        compose.onNodeWithText("Отправить").performClick()
        val tickets = stub.server.data.state(1, "tickets")
        awaitPlayer { tickets.size() == 1 }
        val ticket = tickets.get("1").asJsonObject
        assertEquals("Звук отстаёт" to "101", ticket.get("ticket").asString to ticket.get("movie_id").asString)
        assertTrue(ticket.get("log").asString.contains("Content: movie id=101 alphaId=first-movie offline=false"))
    }

    @Test
    fun aQualityChosenInItsDialogIsTheTrackThePlayerPlays() {
        compose.onNodeWithContentDescription("Quality").performClick()
        compose.onNodeWithText("320x180").performClick()
        awaitPlayer { player.videoFormat?.height == 180 }
        assertEquals(320, player.videoFormat!!.width)
    }
}
