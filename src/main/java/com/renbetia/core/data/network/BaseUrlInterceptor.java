package com.renbetia.core.data.network;

import androidx.datastore.core.DataStoreImpl$data$1$1;

import coil.decode.BitmapFactoryDecoder$$ExternalSyntheticLambda0;

import com.renbetia.core.data.di.BaseUrlReadyGate;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AwaitKt;

import okhttp3.HttpUrl;
import okhttp3.HttpUrl$Builder;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Request$Builder;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Before each request, waits on the gate and then moves the request onto the saved base URL's
 * scheme, host and port.
 */
public final class BaseUrlInterceptor implements Interceptor {
    public final BaseUrlReadyGate gate;
    public final BitmapFactoryDecoder$$ExternalSyntheticLambda0 savedBaseUrl;

    public BaseUrlInterceptor(BaseUrlReadyGate gate, BitmapFactoryDecoder$$ExternalSyntheticLambda0 savedBaseUrl) {
        this.gate = gate;
        this.savedBaseUrl = savedBaseUrl;
    }

    // Blocks until the base URL is ready, then points the request at the saved base URL
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            try {
                // If the wait is interrupted, the interrupt flag is set again before rethrowing,
                // so code further up still sees the thread as interrupted.
                AwaitKt.runBlockingK(EmptyCoroutineContext.INSTANCE, new DataStoreImpl$data$1$1(this, null, (byte) 29));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw e;
            }
            Request request = chain.request;
            String baseUrl = (String) savedBaseUrl.invoke();
            HttpUrl$Builder baseBuilder = new HttpUrl$Builder((byte) 0);
            // A null base means the saved value must be an absolute URL; a malformed or relative
            // value throws here and fails the call.
            baseBuilder.parse$okhttp(null, baseUrl);
            HttpUrl url = baseBuilder.build();
            HttpUrl$Builder urlBuilder = request.url.newBuilder();
            urlBuilder.scheme(url.scheme);
            urlBuilder.host(url.host);
            urlBuilder.port(url.port);
            HttpUrl newUrl = urlBuilder.build();
            Request$Builder requestBuilder = request.newBuilder();
            requestBuilder.url = newUrl;
            return chain.proceed(new Request(requestBuilder));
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
