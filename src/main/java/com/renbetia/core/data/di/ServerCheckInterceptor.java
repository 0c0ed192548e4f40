/*
 * Passes each request down the OkHttp chain after rebuilding it with the same method and body, and
 * returns the response unchanged.
 */
package com.renbetia.core.data.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ServerCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        return chain.proceed(request
                .newBuilder()
                .method(request.method(), request.body())
                .build()
        );
    }

}
