/*
 * Keeps one static map, synchronized for concurrent access, whose entries disappear once their
 * keys are garbage-collected.
 */
package com.renbetia.core.data.network.diagnostics;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class CallDiagnosticsRegistry {
    public static final Map contexts;

    static {
        contexts = Collections.synchronizedMap(new WeakHashMap<>());
    }
}
