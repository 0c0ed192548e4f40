/*
 * Holds a host list in a volatile field, so each reassignment is visible across threads.
 */
package com.renbetia.core.data.network.endpoints;

import java.util.List;

public final class CurrentEndpointList {
    public volatile List hosts;
}
