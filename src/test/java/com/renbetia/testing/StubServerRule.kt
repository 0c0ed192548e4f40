package com.renbetia.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/**
 * Starts the stub server (stubs/) in-process on a free port for each test and points the app at
 * it: `my_prefs` `api_endpoints_cached` = `["localhost:<port>"]`, and [token] (a token of
 * stubs' data/users.json, or null for none) as the signed-in user's. The device's network is
 * validated Wi-Fi.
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
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    override fun after() = server.stop()

    /** A device that waits to be linked: the code and token v2/users/code hands it. */
    fun waitingDevice(): JsonObject = OkHttpClient().newCall(Request.Builder().url("https://localhost:$port/v2/users/code").build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** The app's own instance of [T], taken from the Hilt singleton component the Application built. */
inline fun <reified T> appBinding(): T {
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder)
        .componentManager().generatedComponent()
    val field = component.javaClass.declaredFields.first { field ->
        val arg = (field.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        ((arg as? ParameterizedType)?.rawType ?: arg) == T::class.java
    }
    field.isAccessible = true
    return (field.get(component) as javax.inject.Provider<*>).get() as T
}
