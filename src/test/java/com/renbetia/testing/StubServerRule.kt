package com.renbetia.testing

import android.content.Context
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * Starts the stub server (stubs/) in-process on a free port for each test and points the app at
 * it: `my_prefs` `api_endpoints_cached` = `["localhost:<port>"]`, and [token] (a token of
 * stubs' data/users.json, or null for none) as the signed-in user's.
 */
class StubServerRule(private val token: String? = "token-viewer") : ExternalResource() {

    val server = StubServer()
    var port = 0
        private set

    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    override fun before() {
        port = server.start(0)
        prefs.edit()
            .putString("api_endpoints_cached", "[\"localhost:$port\"]")
            .apply { if (token != null) putString("shared_preferences_token", token) }
            .commit()
    }

    override fun after() = server.stop()
}
