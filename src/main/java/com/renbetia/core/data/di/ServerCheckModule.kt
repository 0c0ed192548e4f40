/*
 * Provides a second HTTP client and Retrofit, both qualified as "probe", for checking servers,
 * kept apart from the main API client by @Named. The chain runs ProbeChainGuard, then
 * ServerCheckInterceptor, then the same diagnostics instance the API client uses, so probe
 * failures are diagnosed as well. ServerCheckApiService is created from this Retrofit.
 */
package com.renbetia.core.data.di

import com.renbetia.core.data.api.ServerCheckApiService
import com.renbetia.core.data.network.diagnostics.NetworkDiagnosticsInterceptor
import com.renbetia.core.data.network.endpoints.ProbeChainGuard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The probe client: absolute URLs, no gate and no auth headers, so probes run before any base URL
 * is chosen.
 */
@Module
@InstallIn(SingletonComponent::class)
object ServerCheckModule {

    @Provides
    @Singleton
    @Named("probe")
    fun provideProbeHttpClient(diagnostics: NetworkDiagnosticsInterceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ProbeChainGuard.INSTANCE)
        .addInterceptor(ServerCheckInterceptor())
        .addInterceptor(diagnostics)
        .eventListenerFactory(diagnostics)
        .build()

    /**
     * No converter factory is added, so ServerCheckApiService methods are limited to the types
     * Retrofit handles by default.
     */
    @Provides
    @Singleton
    @Named("probe")
    fun provideProbeRetrofit(@Named("probe") client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.streaming.example/")
        .client(client)
        .build()

    @Provides
    @Singleton
    fun provideServerCheckApiService(@Named("probe") retrofit: Retrofit): ServerCheckApiService =
        retrofit.create(ServerCheckApiService::class.java)
}
