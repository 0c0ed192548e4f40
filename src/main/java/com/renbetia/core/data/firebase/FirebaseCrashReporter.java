package com.renbetia.core.data.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renbetia.core.domain.model.AppType;

/**
 * App-owned wrapper over Firebase Crashlytics: breadcrumbs, custom keys and non-fatal exceptions.
 */
public final class FirebaseCrashReporter {

    public final FirebaseCrashlytics firebaseCrashlytics;

    public final AppType appType;

    /**
     * Each method forwards straight to this Crashlytics instance, with no filtering or batching.
     */
    public FirebaseCrashReporter(
            FirebaseCrashlytics firebaseCrashlytics,
            AppType appType
    ) {
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.appType = appType;
    }

    // Records a breadcrumb that is attached to subsequent reports.
    public final void log(String message) {
        firebaseCrashlytics.log(message);
    }

    // Records a non-fatal throwable.
    public final void recordException(Throwable throwable) {
        firebaseCrashlytics.recordException(throwable);
    }

    // Sets a string-valued key sent with later reports.
    public final void setCustomKey(String key, String value) {
        // The key stays on later reports; setting it again overwrites the old value.
        firebaseCrashlytics.setCustomKey(key, value);
    }

}
