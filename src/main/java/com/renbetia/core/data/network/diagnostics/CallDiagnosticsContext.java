/*
 * Bundles a CallProbe, a ServerTag and an AndroidNetworkStateProvider into one holder whose three
 * fields are each set once in the constructor.
 */
package com.renbetia.core.data.network.diagnostics;

import com.renbetia.core.domain.util.ServerTag;

public final class CallDiagnosticsContext {
    public final CallProbe probe;
    public final ServerTag server;
    public final AndroidNetworkStateProvider networkStateProvider;

    public CallDiagnosticsContext(CallProbe probe, ServerTag server, AndroidNetworkStateProvider networkStateProvider) {
        this.probe = probe;
        this.server = server;
        this.networkStateProvider = networkStateProvider;
    }
}
