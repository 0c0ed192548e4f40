/*
 * Holds three suppliers: the selected base URL, whether that URL is a fallback, and the listed
 * hosts. Each one is a Function0, so its value is read when it is invoked, not captured at
 * construction.
 */
package com.renbetia.core.data.network.diagnostics;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ServerTagResolver {
    public final Function0<String> selectedBaseUrl;
    public final Function0<Boolean> isFallback;
    public final Function0<List<String>> listedHosts;

    public ServerTagResolver(Function0<String> selectedBaseUrl,
            Function0<Boolean> isFallback, Function0<List<String>> listedHosts) {
        this.selectedBaseUrl = selectedBaseUrl;
        this.isFallback = isFallback;
        this.listedHosts = listedHosts;
    }
}
