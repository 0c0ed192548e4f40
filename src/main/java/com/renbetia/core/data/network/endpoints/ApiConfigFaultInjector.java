package com.renbetia.core.data.network.endpoints;

/**
 * Faults are selected by an ApiConfigFaultInjector$Mode.
 */
public final class ApiConfigFaultInjector {}
