/*
 * Static shared state: an insertion-ordered raw map and a set of status codes, reachable from
 * anywhere without an instance.
 */
package com.renbetia.core.presentation.common.image;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class FailedSteps {
    public static final LinkedHashMap failedAt = new LinkedHashMap();
    public static final FailedSteps INSTANCE = new FailedSteps();
    // HTTP status codes treated as temporary failures.
    public static final Set TRANSIENT_CODES = ArraysKt.toSet(new Integer[]{408, 429, 502, 503, 504});
}
