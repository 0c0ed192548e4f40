package com.renbetia.core.data.network.diagnostics;

import com.renbetia.android.MainScreenKt$$ExternalSyntheticLambda19;
import com.renbetia.core.data.di.NetworkModule$$ExternalSyntheticLambda0;

/**
 * Keeps the selected base URL, the fallback flag and the listed hosts as lambdas instead of stored
 * values.
 */
public final class ServerTagResolver {
    public final NetworkModule$$ExternalSyntheticLambda0 selectedBaseUrl;
    public final NetworkModule$$ExternalSyntheticLambda0 isFallback;
    public final MainScreenKt$$ExternalSyntheticLambda19 listedHosts;

    public ServerTagResolver(NetworkModule$$ExternalSyntheticLambda0 selectedBaseUrl,
            NetworkModule$$ExternalSyntheticLambda0 isFallback, MainScreenKt$$ExternalSyntheticLambda19 listedHosts) {
        this.selectedBaseUrl = selectedBaseUrl;
        this.isFallback = isFallback;
        this.listedHosts = listedHosts;
    }
}
