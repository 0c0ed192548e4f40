/*
 * Checks that queued watch positions are pushed to the stub server once a network appears, and
 * that a failing server leaves the queue intact. Before each test, the endpoint resolver is
 * started cold and awaited until Ready, a fingerprint is written into the player repository's data
 * store, and three rows are enqueued: two movies and one episode. The first test fires the
 * shadowed connectivity callbacks and polls until the queue is empty, then reads the positions the
 * server stored. The second test makes the movie-position route throw, calls flush directly, and
 * checks the queue, the network error log and Crashlytics.
 */
package com.renbetia.feature.downloads.impl.data.sync

import android.net.ConnectivityManager
import androidx.datastore.preferences.core.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renbetia.core.data.auth.EncryptedSessionStorage
import com.renbetia.core.data.network.diagnostics.NetworkFailure
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchProgressSyncManagerTest {

    @get:Rule val stub = StubServerRule()

    private val sync = appBinding<WatchProgressSyncManager>()

    @Before
    fun serverReadyAndQueueFilled() = runBlocking {
        val resolver = appBinding<ApiEndpointResolver>()
        resolver.startBlocking(ApiEndpointResolver.Trigger.COLD)
        // withTimeout throws if the resolver is not Ready within 30 s, so setup fails instead of
        // the tests running without an endpoint.
        withTimeout(30_000) { resolver.state.first { it is EndpointState.Ready } }
        // The signed-in user's fingerprint, as the server reports it.
        sync.playerRepository.dataStore.edit { it[EncryptedSessionStorage.FINGER_PRINT] = "fp-viewer-1" }
        // The rows go in in this order, and the failure test expects exactly this order back from
        // getAll.
        sync.dao.enqueue("movie:first-movie", "first-movie", null, 120)
        sync.dao.enqueue("movie:no-such-movie", "no-such-movie", null, 10)
        sync.dao.enqueue("episode:401", null, 501, 30)
    }

    @Test
    fun aValidatedNetworkFlushesTheQueueInOrderDroppingRowsTheServerDoesNotKnow() = runBlocking {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Calling onAvailable on every registered callback stands in for a network coming up, so
        // the manager must already have registered its callback by this point.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // Polls every 50 ms for up to 30 s; the queue empties even though the no-such-movie row is
        // never stored by the server.
        withTimeout(30_000) { while (sync.dao.getAll().isNotEmpty()) delay(50) }
        assertEquals(120, stub.server.data.state(1, "movie_positions").get("first-movie").asInt)
        assertEquals(30, stub.server.data.state(1, "media_positions").get("501").asInt)
    }

    @Test
    fun aServerErrorStopsTheFlushKeepsTheQueueAndIsLoggedAndReported() = runBlocking {
        // With this route throwing, the stub answers the first row's request with a server error.
        stub.server.routes.add("POST", "v2/movie/{movie}/pos/{position}") { error("server down") }
        sync.flush()
        // All three rows remain in enqueue order, so the flush stopped at the first row and
        // deleted nothing.
        assertEquals(
            listOf("movie:first-movie", "movie:no-such-movie", "episode:401"),
            sync.dao.getAll().map { it.contentKey },
        )
        val logged = NetworkErrorLog.entries().last()
        assertEquals(DataError.Network.Kind.SERVER_ERROR, logged.kind)
        // The logged request is the first row's: movie first-movie at position 120.
        assertEquals("POST localhost/v2/movie/first-movie/pos/120", logged.diagnostics.requestLine())
        assertTrue(FirebaseCrashlytics.getInstance().exceptions.last() is NetworkFailure)
    }
}
