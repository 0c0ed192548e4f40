package com.renbetia.core.data;

import com.renbetia.core.data.firebase.FirebaseCrashReporter;
import com.renbetia.core.data.network.diagnostics.NetworkFailureReporter;
import com.renbetia.core.domain.util.DataError;
import com.renbetia.core.domain.util.NetworkDiagnostics;
import com.renbetia.core.domain.util.NetworkErrorLog;
import com.renbetia.core.domain.util.NetworkState;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A network failure together with its throwable, reported to the on-device log and to Crashlytics.
 */
public final class PendingNetworkFailure {

    public final DataError.Network error;
    public final Throwable throwable;

    /**
     * Creates a pending failure from the API error and its underlying throwable.
     */
    public PendingNetworkFailure(DataError.Network error, Throwable throwable) {
        this.error = error;
        this.throwable = throwable;
    }

    /**
     * Logs this failure and records a de-duplicated non-fatal exception for it.
     */
    public final void report(FirebaseCrashReporter reporter, String context, boolean suppressLog) {
        // The shared reporter holds the dedup map, its lock and its clock for all failures.
        NetworkFailureReporter networkFailureReporter = NetworkFailureReporter.shared;
        DataError.Network error = this.error;
        Throwable throwable = this.throwable;

        NetworkDiagnostics diagnostics = error.getDiagnostics();
        // A failure without diagnostics is neither logged on the device nor reported.
        if (diagnostics == null) {
            return;
        }

        // When true, both the on-device entry and the breadcrumb are skipped. That happens when
        // suppressLog is set or the cause is 47.
        boolean skipLog = suppressLog || diagnostics.getCause() == (47);

        // Keep the occurrence in the on-device log, capped at the 20 most recent entries.
        if (!skipLog) {
            synchronized (NetworkErrorLog.lock) {
                ArrayDeque entries = NetworkErrorLog.entries;
                entries.addLast(new NetworkErrorLog.Entry(error.getKind(), diagnostics));
                while (entries.size() > 20) {
                    entries.removeFirst();
                }
            }
        }

        // With no reporter, the on-device log is still updated but nothing reaches Crashlytics.
        if (reporter == null) {
            return;
        }

        // Every occurrence becomes a breadcrumb.
        if (!skipLog) {
            String base = "NET " + diagnostics.getCode() + " " + diagnostics.getMethod() + " " + diagnostics.getPath() + " " + diagnostics.failureSummary();
            String crumb = StringsKt.isBlank(context) ? base : base + " in " + context;
            reporter.log(crumb);
        }

        // Cancelled requests (cause 47) and ignored HTTP statuses are not recorded as exceptions.
        Integer httpStatus = diagnostics.getHttpStatus();
        Iterable other = NetworkFailureReporter.IGNORED_HTTP_STATUSES;
        if (diagnostics.getCause() == (47) || CollectionsKt.contains(other, httpStatus)) {
            return;
        }

        // A transport failure without HTTP status while offline is expected and not recorded.
        boolean isOffline = diagnostics.getNetworkState() == (NetworkState.NONE);
        boolean isStatusless = httpStatus == null;
        int cause = diagnostics.getCause();
        // Transport causes form the half-open range 10 to 49.
        boolean isTransport = (10 <= cause && cause < 50);
        if (isOffline && isStatusless && isTransport) {
            return;
        }

        // Cause 90 records the original throwable; every other cause gets a synthesized non-fatal.
        boolean isUnexplainedConnectivity = (diagnostics.getCause() == 90);
        // Null for every cause except 90, which makes the later branch build a non-fatal.
        Throwable unexplainedConnectivityRecordedThrowable = isUnexplainedConnectivity ? throwable : null;

        synchronized (networkFailureReporter.getLock()) {
            // Only for cause 90 does the throwable feed into the key.
            String key = NetworkFailureReporter.dedupKey(diagnostics, unexplainedConnectivityRecordedThrowable);
            long now = networkFailureReporter.getClock().invoke().longValue();

            // Forget reports older than 30 seconds, then report only keys not seen in that window.
            HashMap<String, Long> mutableMap = networkFailureReporter.getLastReportedAt();
            // Entries expire at exactly 30000 ms. A key reported at t=0 is blocked until t=29999
            // and can be reported again at t=30000. Pruning also keeps the map limited to keys
            // seen in the last window.
            Collection<Long> values = mutableMap.values();
            Iterator<Long> iterator = values.iterator();
            while (iterator.hasNext()) {
                Long next = iterator.next();
                long last = next.longValue();
                if (((now - last) >= (30000L))) {
                    iterator.remove();
                }
            }

            if (!mutableMap.containsKey(key)) {
                // Remember the report time, then attach the request context as custom keys.
                mutableMap.put(key, now);
                // Keys are set before recordException so they go with this report.
                NetworkFailureReporter.setKeys(reporter, error.getKind(), diagnostics);

                Throwable globalRecordedThrowable = unexplainedConnectivityRecordedThrowable != null
                        ? unexplainedConnectivityRecordedThrowable
                        : NetworkFailureReporter.nonFatal(diagnostics, throwable);
                reporter.recordException(globalRecordedThrowable);
            }
        }
    }
}
