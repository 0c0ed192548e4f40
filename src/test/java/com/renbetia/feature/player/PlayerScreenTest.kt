/*
 * Drives the player screen through the launched app on the phone layout. Before each test, the
 * movie page is opened from its link, its watch button is tapped, and the test waits for the Pause
 * control and for the player to play. Tests then tap or gesture on the screen and check the
 * ExoPlayer behind the media session. They also check the system audio volume or the stub server's
 * tickets. The session is released after each test.
 */
package com.renbetia.feature.player

import android.content.Context
import android.media.AudioManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.givePlayback
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitPlayer
import com.renbetia.testing.launchAndPutOffTheUpdate
import com.renbetia.testing.openLink
import com.renbetia.testing.see
import com.renbetia.testing.tap
import com.renbetia.testing.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class PlayerScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each read reaches the current session's player. The cast to ExoPlayer is what
     * gives access to videoFormat.
     */
    private val player get() = appBinding<MediaSessionManager>().mediaSession!!.player as ExoPlayer

    /** The movie's page opens the player; it plays once on screen. */
    @Before
    fun openTheMovie() {
        givePlayback()
        // Volume swipes are off until the user turns them on in the swipe settings.
        stub.prefs.edit().putBoolean("is_adjust_volume", true).commit()
        compose.launchAndPutOffTheUpdate().openLink("https://example.org/movie/first-movie")
        compose.tap("Смотреть")
        // Seeing the Pause control alone is not enough; the next line also waits for the player
        // itself to be playing.
        compose.see(hasContentDescription("Pause"))
        awaitPlayer { player.isPlaying }
    }

    @After
    fun releaseSession() {
        // Released after each test so no session is left open when the next test's app starts.
        appBinding<MediaSessionManager>().mediaSession?.release()
    }

    @Test
    fun pauseOnTheScreenPausesThePlayer() {
        compose.tap("Pause")
        // Both flags are checked: the player must stop wanting to play and stop playing.
        awaitPlayer { !player.playWhenReady && !player.isPlaying }
        compose.see(hasContentDescription("Play"))
    }

    @Test
    fun aDoubleTapOnTheRightHalfSeeksForwardByTheSeekStep() {
        // Pausing first keeps the position still, so the jump can be measured against it.
        compose.tap("Pause")
        awaitPlayer { !player.isPlaying }
        val before = player.currentPosition
        // 80% of the width lands in the right half, the half that seeks forward.
        compose.onRoot().performTouchInput { doubleClick(Offset(width * 0.8f, height * 0.35f)) }
        // Waits for a jump of more than a second before comparing exactly.
        awaitPlayer { player.currentPosition - before > 1000 }
        // The step (10 s unless the user sets another) is taken from the position the player
        // reports when the tap lands.
        assertEquals(before + 10_000.0, player.currentPosition.toDouble(), 250.0)
    }

    @Test
    fun aSwipeUpInTheVolumeZoneRaisesTheVolume() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream's volume before the gesture.
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        compose.onRoot().performTouchInput {
            // Swipes upward near the right edge, from 70% to 30% of the height, over 400 ms.
            swipe(Offset(width * 0.9f, height * 0.7f), Offset(width * 0.9f, height * 0.3f), durationMillis = 400)
        }
        // The test clock is moved on past the swipe's length before the volume is read.
        compose.mainClock.advanceTimeBy(500)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before)
    }

    /** Sent while the video view is shown, whose surface the report samples first. */
    @Test
    fun aBugReportFromTheSettingsGoesToTheServerWithThePlayersLog() {
        compose.tap("Settings")
        compose.tap("Сообщить о проблеме")
        compose.type("Введите описание проблемы", "Звук отстаёт")
        compose.tap("Отправить")
        // The server's "tickets" state, read live while waiting.
        val tickets = stub.server.data.state(1, "tickets")
        awaitPlayer { tickets.size() == 1 }
        // The first ticket is stored under the key "1".
        val ticket = tickets.get("1").asJsonObject
        // The description the user typed and the movie's id 101 reach the server.
        assertEquals("Звук отстаёт" to "101", ticket.get("ticket").asString to ticket.get("movie_id").asString)
        // The attached log names the content being played.
        assertTrue(ticket.get("log").asString.contains("Content: movie id=101 alphaId=first-movie offline=false"))
    }

    @Test
    fun aQualityChosenInItsDialogIsTheTrackThePlayerPlays() {
        compose.tap("Quality")
        // Picks the 320x180 entry in the quality dialog.
        compose.tap("320x180")
        // Waits for the playing track's height, then checks its width as well.
        awaitPlayer { player.videoFormat?.height == 180 }
        assertEquals(320, player.videoFormat!!.width)
    }
}
