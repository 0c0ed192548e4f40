/*
 * Four plain constants with no fields, distinguished only by identity.
 */
package com.renbetia.core.domain.endpoints;

public enum EndpointSource {
    DNS,
    CACHE,
    FALLBACK,
    OFFLINE,
}
