/*
 * Shared OkHttp interceptor that passes the request on unchanged and turns any RuntimeException
 * from later in the chain into a ProbeChainFailure, which is an IOException.
 */
package com.renbetia.core.data.network.endpoints;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProbeChainGuard implements Interceptor {
    public static final ProbeChainGuard INSTANCE = new ProbeChainGuard();

    @Override
    public final Response intercept(Chain chain) {
        try {
            try {
                return chain.proceed(chain.request());
            } catch (RuntimeException ex) {
                throw new ProbeChainFailure(ex);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions leave intercept without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
