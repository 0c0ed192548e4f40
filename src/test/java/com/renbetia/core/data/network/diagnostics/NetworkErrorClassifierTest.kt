/*
 * Checks that NetworkErrorClassifier turns a throwable, an optional HTTP status and a NetworkState
 * into a kind and a numeric cause. Every assertion goes through the classify helper, which reduces
 * the result to a kind-to-cause pair and defaults the state to VALIDATED.
 */
package com.renbetia.core.data.network.diagnostics

import com.renbetia.core.domain.util.DataError.Network.Kind
import com.renbetia.core.domain.util.NetworkState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkErrorClassifierTest {

    /**
     * The third argument to the classifier is always null here. Pairing kind with cause lets one
     * assertEquals check both values at once.
     */
    private fun classify(e: Throwable?, status: Int? = null, state: NetworkState = NetworkState.VALIDATED) =
        NetworkErrorClassifier.classify(e, status, null, state).let { it.kind to it.cause }

    @Test
    fun socketFailuresByCauseChain() {
        // The timeout is wrapped inside a plain IOException, so it must be found through the cause
        // chain. The two ConnectExceptions differ only in their messages, yet they give different
        // kinds and causes.
        assertEquals(Kind.TIMEOUT to 40, classify(IOException("read", SocketTimeoutException("timeout"))))
        assertEquals(Kind.CONNECTION_FAILED to 20, classify(ConnectException("Connection refused")))
        assertEquals(Kind.CONNECT_TIMEOUT to 23, classify(ConnectException("failed to connect after 10000ms")))
    }

    @Test
    fun httpStatusWinsAndBecomesTheCause() {
        // A status decides the result even when an exception is also given and the network is
        // NONE: 401 still yields UNAUTHORIZED, and the status itself becomes the cause. A 204 maps
        // to UNKNOWN, and its cause is not the status.
        assertEquals(Kind.SERVER_ERROR to 503, classify(null, 503))
        assertEquals(Kind.UNAUTHORIZED to 401, classify(IOException("x"), 401, NetworkState.NONE))
        assertEquals(Kind.UNKNOWN to 51, classify(null, 204))
    }

    @Test
    fun offlineStatesTurnTransportFailuresIntoNoInternet() {
        // Under NONE or NOT_VALIDATED the kind becomes NO_INTERNET, but the cause stays the one
        // the exception alone gives. Under UNKNOWN the host failure keeps its own kind.
        assertEquals(Kind.NO_INTERNET to 10, classify(UnknownHostException("h"), state = NetworkState.NONE))
        assertEquals(Kind.NO_INTERNET to 20, classify(ConnectException("Connection refused"), state = NetworkState.NOT_VALIDATED))
        assertEquals(Kind.HOST_UNRESOLVABLE to 10, classify(UnknownHostException("h"), state = NetworkState.UNKNOWN))
    }
}
