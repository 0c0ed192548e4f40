/*
 * An abstract Mode kind with no members of its own, for subclasses to extend.
 */
package com.renbetia.core.data.network.endpoints;

public abstract class ApiConfigFaultInjector$Mode$HostList implements ApiConfigFaultInjector$Mode {}
