/*
 * Sends each endpoint message to two places: to the given sink, and to the crash reporter with an
 * [ENDPOINTS] prefix.
 */
package com.renbetia.core.data.network.endpoints;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndpointLog {
    public final Function1<String, Unit> sink;
    public final FirebaseCrashReporter crashReporter;

    public EndpointLog(Function1<String, Unit> sink, FirebaseCrashReporter crashReporter) {
        this.sink = sink;
        this.crashReporter = crashReporter;
    }

    /**
     * msg and crashMsg are separate, so the crash log can carry a different text from the one the
     * sink gets.
     */
    public final void log(String msg, String crashMsg) {
        sink.invoke(msg);
        crashReporter.log("[ENDPOINTS] ".concat(crashMsg));
    }
}
