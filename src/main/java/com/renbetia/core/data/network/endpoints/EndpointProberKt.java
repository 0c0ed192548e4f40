/*
 * Holds a static set of five Integer codes, built once when the class loads.
 */
package com.renbetia.core.data.network.endpoints;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class EndpointProberKt {
    public static final Set PROBE_NOT_RETRIED_CAUSES = ArraysKt.toSet(new Integer[]{23, 34, 40, 47, 49});
}
