package com.renbetia.core.data.network;

import com.renbetia.core.data.di.BaseUrlReadyGate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
/**
 * Before each request, waits on the gate and then moves the request onto the saved base URL's
 * scheme, host and port.
 */
public final class BaseUrlInterceptor implements Interceptor {
    public final BaseUrlReadyGate gate;
    public final Function0<?> savedBaseUrl;

    public BaseUrlInterceptor(BaseUrlReadyGate gate, Function0<?> savedBaseUrl) {
        this.gate = gate;
        this.savedBaseUrl = savedBaseUrl;
    }

    // Blocks until the base URL is ready, then points the request at the saved base URL
    @Override
    public final Response intercept(Chain chain) {
        try {
            try {
                // If the wait is interrupted, the interrupt flag is set again before rethrowing,
                // so code further up still sees the thread as interrupted.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> gate.getDeferred().await(continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw e;
            }
            Request request = chain.request();
            String baseUrl = (String) savedBaseUrl.invoke();
            // The saved value must be an absolute URL; a malformed or relative value throws here
            // and fails the call.
            HttpUrl url = HttpUrl.get(baseUrl);
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            urlBuilder.scheme(url.scheme());
            urlBuilder.host(url.host());
            urlBuilder.port(url.port());
            HttpUrl newUrl = urlBuilder.build();
            return chain.proceed(request.newBuilder().url(newUrl).build());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the throwable as it is, unwrapped, so checked exceptions leave intercept unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
