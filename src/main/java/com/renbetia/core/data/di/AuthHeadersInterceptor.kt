/*
 * Rebuilds each outgoing request from the original one. It sets four headers from shared
 * preferences, the constructor arguments and the app info, then hands the rebuilt request to the
 * rest of the OkHttp chain.
 */
package com.renbetia.core.data.di

import android.content.SharedPreferences

import com.renbetia.core.data.AppInfoImpl

import okhttp3.Interceptor
import okhttp3.Response

// Adds the auth token and app identification headers to every request.
class AuthHeadersInterceptor(
    private val preferences: SharedPreferences,
    private val appId: Int,
    private val appInfo: AppInfoImpl,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = run {
        val original = chain.request()
        // The token is read again on every request, so a token saved later is used from the next
        // call on.
        val token = preferences.getString("shared_preferences_token", "")
        val requestBuilder = original.newBuilder().apply {
            // header() replaces any value the request already had under the same name, so
            // Authorization or User-Agent values set earlier in the chain are overwritten here.
            header(name = "Authorization", value = token.toString())
            header(name = "X-Force-Code", value = "1")
            header(name = "X-App-Id", value = appId.toString())
            header(name = "User-Agent", value = appInfo.userAgent)
            method(method = original.method, body = original.body)
        }
        chain.proceed(request = requestBuilder.build())
    }
}
