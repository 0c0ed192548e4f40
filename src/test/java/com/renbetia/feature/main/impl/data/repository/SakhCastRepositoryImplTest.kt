/*
 * Calls two SakhCastRepository operations twice against the stub server, expecting Success the
 * first time and NOT_FOUND the second. The repository is the app graph's own binding, cast to the
 * implementation.
 */
package com.renbetia.feature.main.impl.data.repository

import com.google.gson.JsonObject
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository's paths that no screen's test takes, on the graph's own instance. */
@RunWith(RobolectricTestRunner::class)
class SakhCastRepositoryImplTest {

    @get:Rule val stub = StubServerRule()

    /**
     * Lazy, so the binding is fetched on first use inside a test, after the rule and selectServer
     * have run.
     */
    private val repository by lazy { appBinding<SakhCastRepository>() as SakhCastRepositoryImpl }

    @Before fun selectTheServer() = selectServer()

    /**
     * A Success result fails the cast with ClassCastException, which fails the test instead of
     * returning a kind.
     */
    private fun MyResult<*, DataError.Network>.kind() = (this as MyResult.Error).error.kind

    @Test
    fun aHistoryItemRemovedTwiceIsNotFoundTheSecondTime() = runBlocking {
        assertTrue(repository.removeHistoryItem(9002) is MyResult.Success)
        assertEquals(DataError.Network.Kind.NOT_FOUND, repository.removeHistoryItem(9002).kind())
    }

    @Test
    fun aDeviceCodeUsedTwiceIsNotFoundTheSecondTime() = runBlocking {
        val pending = JsonObject().apply { addProperty("token", "token-linked") }
        // Seeds code 123456 with a token in the server's device_codes state, so the first call
        // finds the code and the second does not.
        stub.server.data.state(0, "device_codes").add("123456", pending)
        assertTrue(repository.addDeviceWithToken("123456") is MyResult.Success)
        assertEquals(DataError.Network.Kind.NOT_FOUND, repository.addDeviceWithToken("123456").kind())
    }
}
