/*
 * Tests LogInScreenViewModel directly, without Compose. It checks the error kinds for empty
 * fields, an existing session, wrong passwords and the lockout, and that a token the server
 * rejects is cleared. The server is selected only when the activity is first built, and each
 * ViewModel comes from that activity. The two top-level helpers, selectServer and awaitState, are
 * also used by the other test files.
 */
package com.renbetia.feature.auth

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.DataError.Network.Kind
import com.renbetia.feature.auth.impl.presentation.common.contract.UserDataState
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LogInScreenViewModelTest {

    @get:Rule val stub = StubServerRule(token = null)

    /**
     * Read afresh on every access, so assertions see whatever the ViewModel has written to
     * preferences.
     */
    private val token get() = stub.prefs.getString("shared_preferences_token", null)

    /**
     * The server is selected before the activity is built. A test that never asks for a ViewModel
     * never starts the resolver.
     */
    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    private fun viewModel() = ViewModelProvider(activity)[LogInScreenViewModel::class.java]

    @Test
    fun wrongPasswordEmptyFieldsAlreadySignedInAndLockOut() {
        val model = viewModel()
        // An empty login is refused at once, with no awaitState, so the error is already in state
        // when it is read.
        model.checkUserData("", "second-pass") {}
        assertEquals(Kind.EMPTY_FIELDS, model.errorKind())
        // A stored token makes the next check report ALREADY_LOGGED_IN. The token is removed
        // before the password attempts so that they are not refused for the same reason.
        stub.prefs.edit().putString("shared_preferences_token", "token-viewer").commit()
        model.checkUserData("second", "second-pass") {}
        model.awaitState { !it.isLoading }
        assertEquals(Kind.ALREADY_LOGGED_IN, model.errorKind())
        stub.prefs.edit().remove("shared_preferences_token").commit()
        // Five wrong passwords each give WRONG_CREDENTIALS. The sixth attempt, even with the right
        // password, gets TOO_MANY_REQUESTS and stores no token.
        repeat(5) {
            model.checkUserData("second", "wrong") {}
            model.awaitState { !it.isLoading }
            assertEquals(Kind.WRONG_CREDENTIALS, model.errorKind())
        }
        model.checkUserData("second", "second-pass") {}
        model.awaitState { !it.isLoading }
        assertEquals(Kind.TOO_MANY_REQUESTS, model.errorKind())
        assertNull(token)
    }

    @Test
    fun aTokenTheServerRejectsAtTheSessionCheckIsCleared() {
        // The unknown token is stored before the ViewModel exists, so checkSession sees it. It
        // must then leave isLogged false and the token removed.
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        val model = viewModel()
        model.checkSession()
        model.awaitState { it.isLogged == false }
        assertNull(token)
    }

    /**
     * Returns null when there is no error or when the error is not a network error.
     */
    private fun LogInScreenViewModel.errorKind() = (state.value.error as? DataError.Network)?.kind
}

/** What MainActivity does at start: the app picks its server (the stub). */
fun selectServer() {
    val resolver = appBinding<ApiEndpointResolver>()
    // Blocks for up to 30 s until the state is Ready. An Unavailable state does not end the wait,
    // so an unreachable server fails by timeout.
    resolver.startBlocking(ApiEndpointResolver.Trigger.COLD)
    runBlocking { withTimeout(30_000) { resolver.state.first { it is EndpointState.Ready } } }
}

/** Runs the main looper (and its delays) until [done] holds for the state, at most 10 s. */
fun LogInScreenViewModel.awaitState(done: (UserDataState) -> Boolean): UserDataState {
    // The 10 s limit is wall-clock time, not looper time. Each pass idles the main looper for 100
    // ms of its own clock, which runs due tasks and delays, then sleeps 10 ms so work on other
    // threads can post its results.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done(state.value)) {
        // On timeout, the failure message includes the last state seen.
        check(System.currentTimeMillis() < deadline) { "timed out in ${state.value}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    return state.value
}
