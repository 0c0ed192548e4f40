package com.renbetia.core.data.network.endpoints;

/**
 * The Android implementation returns a MyResult for DNS failures instead of throwing.
 */
public interface DnsTxtFetcher {}
