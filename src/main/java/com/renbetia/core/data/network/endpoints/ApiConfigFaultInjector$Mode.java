/*
 * Memberless marker type implemented by Off, NoDns and the other fault modes.
 */
package com.renbetia.core.data.network.endpoints;

public interface ApiConfigFaultInjector$Mode {}
