/*
 * Builds the singleton HTTP stack for API calls. The OkHttpClient runs three interceptors in
 * order. First come the auth and app headers. Next is the base-URL interceptor, which waits on
 * BaseUrlReadyGate and reads the stored base_url. Last is the diagnostics interceptor, which is
 * also the client's event listener factory. Retrofit uses that client with a JSON converter that
 * skips unknown fields. ServerTagResolver and the base-URL interceptor both read endpoint
 * preferences through EndpointPrefsReader: classId 1 gives base_url and 2 gives the fallback flag.
 */
package com.renbetia.core.data.di

import android.content.Context
import android.content.SharedPreferences
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.renbetia.core.data.AppInfoImpl
import com.renbetia.core.data.network.BaseUrlInterceptor
import com.renbetia.core.data.network.diagnostics.AndroidNetworkStateProvider
import com.renbetia.core.data.network.diagnostics.NetworkDiagnosticsInterceptor
import com.renbetia.core.data.network.diagnostics.ServerTagResolver
import com.renbetia.core.data.network.endpoints.CurrentEndpointList
import com.renbetia.core.data.network.endpoints.SharedPreferencesEndpointPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The API client: every request waits for the resolver's base URL, goes to its host, carries the
 * auth headers and is diagnosed on failure.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * With ignoreUnknownKeys, a response can carry fields the DTOs do not declare and still
     * decode.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }

    @Provides
    @Singleton
    fun provideNetworkStateProvider(@ApplicationContext context: Context) = AndroidNetworkStateProvider(context)

    @Provides
    @Singleton
    fun provideEndpointPrefs(prefs: SharedPreferences) = SharedPreferencesEndpointPrefs(prefs)

    @Provides
    @Singleton
    fun currentEndpointList() = CurrentEndpointList()

    /**
     * The suppliers are lambdas, so each tag lookup reads the prefs and the current host list at
     * that moment. A null host list is passed on as empty.
     */
    @Provides
    @Singleton
    fun provideServerTagResolver(prefs: SharedPreferencesEndpointPrefs, current: CurrentEndpointList) =
        ServerTagResolver(
            { EndpointPrefsReader(prefs, 1).invoke() as String? },
            { EndpointPrefsReader(prefs, 2).invoke() as Boolean },
            { (current.hosts ?: emptyList<String>()) as List<String> },
        )

    @Provides
    @Singleton
    fun networkDiagnosticsInterceptor(state: AndroidNetworkStateProvider, tags: ServerTagResolver) =
        NetworkDiagnosticsInterceptor(state, tags)

    /**
     * Interceptor order matters. Headers are set before the base URL is swapped, and diagnostics
     * runs after both, so it sees and reports the final host.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        prefs: SharedPreferences,
        endpointPrefs: SharedPreferencesEndpointPrefs,
        appId: Int,
        appInfo: AppInfoImpl,
        gate: BaseUrlReadyGate,
        diagnostics: NetworkDiagnosticsInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthHeadersInterceptor(prefs, appId, appInfo))
        .addInterceptor(BaseUrlInterceptor(gate, EndpointPrefsReader(endpointPrefs, 1)))
        .addInterceptor(diagnostics)
        .eventListenerFactory(diagnostics)
        .build()

    /** The host of the base URL is replaced on every request by the saved `base_url`. */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.streaming.example/")
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
}
