package com.renbetia.feature.downloads.impl.data.service;

/**
 * Empty interface tied to the service's Hilt injection; declares no members.
 */
public interface SakhCastDownloadService_GeneratedInjector {
}
