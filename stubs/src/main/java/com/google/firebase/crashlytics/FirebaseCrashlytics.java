package com.google.firebase.crashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in (stubs/) for Firebase Crashlytics, whose reporting server can't be had: the members the
 * app calls. It keeps what it is given in memory and logs it; nothing is sent anywhere.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final Logger LOG = Logger.getLogger("Crashlytics");

    public final List<String> logs = new CopyOnWriteArrayList<>();
    public final List<Throwable> exceptions = new CopyOnWriteArrayList<>();
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
        LOG.info(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        LOG.log(Level.WARNING, "non-fatal", throwable);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        LOG.info(key + " = " + value);
    }
}
