/*
 * Runs ApiEndpointResolver against the stub server of StubServerRule. The tests cover picking a
 * host from a cached list, resolving again after the network drops and returns, sending API calls
 * to the chosen host with the auth headers, and rejecting a cut-off DNS answer. Each resolver test
 * starts a resolve and then waits on the resolver's state flow for the wanted EndpointState
 * subtype. Outcomes are therefore read from that flow, not from return values.
 */
package com.renbetia.core.data.network.endpoints

import android.net.ConnectivityManager
import com.renbetia.core.domain.endpoints.ConfigDecodeFailure
import com.renbetia.core.domain.endpoints.DnsMessage
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.player.impl.data.PlayerApiService
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import com.sun.net.httpserver.Headers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Response

@RunWith(RobolectricTestRunner::class)
class ApiEndpointResolverTest {

    @get:Rule val stub = StubServerRule()

    private val resolver = appBinding<ApiEndpointResolver>()

    /**
     * Starts a resolve with the given trigger, then blocks for up to 30 s until the state flow
     * emits an S. Because S is reified, the `is S` check and the cast work at run time. States of
     * any other type, including earlier ones, are passed over.
     */
    private inline fun <reified S : EndpointState> startAndAwait(trigger: ApiEndpointResolver.Trigger): S {
        resolver.startBlocking(trigger)
        return runBlocking { withTimeout(30_000) { resolver.state.first { it is S } as S } }
    }

    @Test
    fun picksTheStubFromTheCachedListDroppingInvalidEntries() {
        // The cached list puts a malformed label and a port above 65535 ahead of the stub's host.
        // Only the stub's host may remain: as the Ready base URL, in base_url, and as the whole
        // CurrentEndpointList.
        stub.prefs.edit()
            .putString("api_endpoints_cached", "[\"bad_label:443\", \"localhost:70000\", \"localhost:${stub.port}\"]")
            .commit()
        val ready = startAndAwait<EndpointState.Ready>(ApiEndpointResolver.Trigger.COLD)
        assertEquals("https://localhost:${stub.port}", ready.baseUrl)
        assertEquals("https://localhost:${stub.port}", stub.prefs.getString("base_url", null))
        assertEquals(listOf("localhost:${stub.port}"), appBinding<CurrentEndpointList>().hosts)
    }

    @Test
    fun aNetworkComingBackAfterAFailureResolvesAgain() {
        // With the stub stopped, a cold start must end Unavailable. The server then restarts on
        // the same port, so only the network events below can move the resolver back to Ready.
        stub.server.stop()
        startAndAwait<EndpointState.Unavailable>(ApiEndpointResolver.Trigger.COLD)
        stub.server.start(stub.port)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        // The Application's sync callback, then the resolver's watcher.
        runBlocking { withTimeout(10_000) { while (shadowOf(cm).networkCallbacks.size < 2) delay(20) } }
        // Every registered callback sees the network lost and then available again. The wait for
        // two callbacks above ensures that the resolver's watcher is among them.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        runBlocking { withTimeout(30_000) { resolver.state.first { it is EndpointState.Ready } } }
    }

    @Test
    fun apiRequestsGoToTheSelectedHostWithTheAuthHeaders() {
        var seen: Headers? = null
        // The route keeps the request headers so the test can check afterwards what the app's
        // client attached. The JSON body is simply a successful reply.
        stub.server.routes.add("POST", "v2/movie/{movie}/pos/{position}") { request ->
            seen = request.headers
            Response.ok(mapOf("success" to true, "client_fingerprint" to "fp-viewer-1"))
        }
        startAndAwait<EndpointState.Ready>(ApiEndpointResolver.Trigger.COLD)
        // execute() runs the call synchronously, so the route has already run and set seen before
        // code() is read.
        val response = appBinding<PlayerApiService>().setMoviePosition("first-movie", 5).execute()
        assertEquals(200, response.code())
        val headers = seen!!
        assertEquals("token-viewer", headers.getFirst("Authorization"))
        assertEquals("1", headers.getFirst("X-Force-Code"))
        assertEquals("1", headers.getFirst("X-App-Id"))
        assertTrue(headers.getFirst("User-Agent")!!.startsWith("RenbeTia"))
    }

    @Test
    fun aDnsAnswerThatEndsAfterItsNameIsADnsError() {
        // Header: id 7, a response, no question, one answer; the answer stops after its root name.
        val reply = byteArrayOf(0, 7, 0x81.toByte(), 0x80.toByte(), 0, 0, 0, 1, 0, 0, 0, 0, 0)
        // parseTxtAnswer is called directly, with no server or resolver involved. It must report
        // DNS_ERROR wrapped in MyResult.Error.
        assertEquals(MyResult.Error(ConfigDecodeFailure.DNS_ERROR), DnsMessage.parseTxtAnswer(7, reply))
    }
}
