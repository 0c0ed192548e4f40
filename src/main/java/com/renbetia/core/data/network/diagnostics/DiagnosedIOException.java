/*
 * Wraps an IOException with a probe snapshot, server tag, network state and transport string,
 * reusing the wrapped exception's message and setting it as the cause.
 */
package com.renbetia.core.data.network.diagnostics;

import com.renbetia.core.domain.util.NetworkState;
import com.renbetia.core.domain.util.ServerTag;

import java.io.IOException;

public final class DiagnosedIOException extends IOException {
    public final IOException original;
    public final CallProbe.Snapshot probe;
    public final ServerTag server;
    public final NetworkState networkState;
    public final String transport;

    public DiagnosedIOException(IOException original, CallProbe.Snapshot probe, ServerTag server,
            NetworkState networkState, String transport) {
        // original must be non-null, because its message is read here before the fields are set.
        super(original.getMessage(), original);
        this.original = original;
        this.probe = probe;
        this.server = server;
        this.networkState = networkState;
        this.transport = transport;
    }
}
