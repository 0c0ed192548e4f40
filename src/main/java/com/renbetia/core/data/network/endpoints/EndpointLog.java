package com.renbetia.core.data.network.endpoints;

import com.renbetia.core.data.di.NetworkModule$$ExternalSyntheticLambda4;
import com.renbetia.core.data.firebase.FirebaseCrashReporter;

public final class EndpointLog {
    public final NetworkModule$$ExternalSyntheticLambda4 sink;
    public final FirebaseCrashReporter crashReporter;

    public EndpointLog(NetworkModule$$ExternalSyntheticLambda4 sink, FirebaseCrashReporter crashReporter) {
        this.sink = sink;
        this.crashReporter = crashReporter;
    }

    /**
     * msg goes to the sink and crashMsg to the crash reporter with an [ENDPOINTS] prefix, so the
     * two texts may differ.
     */
    public final void log(String msg, String crashMsg) {
        sink.invoke(msg);
        crashReporter.log("[ENDPOINTS] ".concat(crashMsg));
    }
}
